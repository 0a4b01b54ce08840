package com.vellavik.multiplatform.service.ecommerce.cart

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.common.ecommerce.service.DefaultPhoneNumberValidationUseCase
import com.vellavik.common.util.network.connectivity.DefaultConnectivityStatusProvider
import com.vellavik.common.util.network.connectivity.DefaultRxConnectivityStatusProvider
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.DefaultNewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.review.SharedInAppReviewUseCase
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import stubs.server.BffStandInServer

/**
 * The cart and checkout jobs of a guest, through the app's cart use case against the newer API's
 * stand-in; the payment step goes through the Stripe stand-in with the result the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartCheckoutJobsTest {

    private val server = BffStandInServer()
    private val cart by lazy { DefaultCartUseCase() }

    @Before
    fun setUp() {
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + server.start())
        VellavikMultiplatformApp.initialize {
            context = ApplicationProvider.getApplicationContext()
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
            )
        }
        runBlocking {
            SharedEcommerceSessionIdStorage.initialize()
            cart.createNewCart()
            cart.addItemToCart("2608900001", 1)
            cart.addItemToCart("2608900002", 2)
        }
    }

    @After
    fun tearDown() {
        PaymentSheet.nextResult = PaymentSheetResult.Canceled
        server.stop()
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
    }

    @Test
    fun twoProductsAreInTheCart() = runBlocking {
        val remote = cart.getRemoteCart()
        assertEquals(listOf("2608900001" to 1, "2608900002" to 2), remote.cartItemList.map { it.skuId to it.quantity })
        assertEquals(3, remote.totalItemsInCart)
        assertEquals((24.90 + 2 * 9.50) * 1.19, remote.totalPriceWithTax.amount, 0.01)
    }

    @Test
    fun changeAQuantityAndRemoveAProduct() = runBlocking {
        val (saw, discs) = cart.getLocalCart()!!.cartItemList
        cart.updateCartItem(saw.id, 3)
        cart.deleteCartItem(discs.id)
        val remote = cart.getRemoteCart()
        assertEquals(listOf("2608900001" to 3), remote.cartItemList.map { it.skuId to it.quantity })
    }

    @Test
    fun unknownDiscountCodeIsRefusedAndAKnownOneLowersTheTotal() = runBlocking {
        val before = cart.getLocalCart()!!.totalPriceWithTax.amount
        val refused = assertThrows(VellavikApiException::class.java) { runBlocking { cart.setDiscountCode("NOSUCHCODE") } }
        assertEquals(400, refused.statusCode)
        assertNull(cart.getRemoteCart().cartDiscountCode)

        cart.setDiscountCode("WELCOME10")
        val discounted = cart.getLocalCart()!!
        assertEquals(DiscountStatus.MatchesCart, discounted.cartDiscountCode?.status)
        assertEquals(before * 0.9, discounted.totalPriceWithTax.amount, 0.01)
    }

    @Test
    fun paidCheckoutPlacesTheOrder() = runBlocking {
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        assertEquals(PaymentSheetResult.Completed, payForTheCart())
        // What CommonCheckoutActivity does with a completed payment sheet.
        val checkout = CommonCheckoutViewModel(
            SharedEmailValidationUseCase(), DefaultPhoneNumberValidationUseCase(),
            DefaultRxConnectivityStatusProvider(DefaultConnectivityStatusProvider(ApplicationProvider.getApplicationContext())),
            cart, DefaultNewsletterUseCase(), SharedInAppReviewUseCase(emptyList()), NoProductModels,
            SharedAppSettingsStorage, SharedShippingAddressUseCase,
        )
        checkout.onFinishPayment()
        val deadline = System.currentTimeMillis() + 10_000
        while (checkout.openConfirmation.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val order = server.orders.single()
        assertEquals("ada@example.com", checkout.openConfirmation.value?.email)
        assertEquals(order.number, checkout.cart.value?.orderNumber)
        assertEquals(mapOf("2608900001" to 1, "2608900002" to 2), order.lines)
        assertTrue(cart.getRemoteCart().cartItemList.isEmpty())
    }

    @Test
    fun cancelledPaymentLeavesTheOrderOpen() = runBlocking {
        assertEquals(PaymentSheetResult.Canceled, payForTheCart())

        assertTrue(server.orders.isEmpty())
        val open = cart.getRemoteCart()
        assertNull(open.orderNumber)
        assertEquals(2, open.cartItemList.size)
        assertNotNull(open.shippingOption)
    }

    private object NoProductModels : EcommerceProductModelProvider {
        override suspend fun getProduct(salesProductNumber: String): EcommerceProductModel? = null
        override suspend fun getProductList(salesProductNumberList: List<String>) = emptyList<EcommerceProductModel>()
    }

    /** Address, shipping and payment method as the checkout sets them, then the payment sheet's result. */
    private suspend fun payForTheCart(): PaymentSheetResult {
        val address = Address(
            salutation = Title.Ms, firstName = "Ada", lastName = "Tester", street = "Königstraße 1",
            city = "Stuttgart", postalCode = "70173", countryCode = "DE", companyName = null,
            email = "ada@example.com", phone = null, taxNumber = null, isBusiness = false,
        )
        cart.setShippingAddress(address)
        val options = cart.getShippingOptionList()
        assertTrue(options.any { it.type == ShippingOptionType.DPD })
        cart.setShippingOption(ShippingOptionType.DPD)
        assertEquals(address, cart.getLocalCart()?.billingAddress)

        assertTrue(cart.getWorkPaymentMethodList().any { it is PaymentInfo.CreditCard })
        cart.setPaymentMethod(PaymentMethodType.CreditCard.key)
        val secret = (cart.observePaymentInfo().first() as PaymentInfo.CreditCard).interfaceId

        var result: PaymentSheetResult? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sheet = PaymentSheet(activity) { result = it }
        sheet.presentWithPaymentIntent(secret)
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }
}
