package com.vellavik.common.ecommerce

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.common.redirect.RedirectConfig
import com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationActivity
import com.vellavik.common.composeRoot
import com.vellavik.common.di.CommonModule
import com.vellavik.common.ecommerce.confirmation.CommonConfirmationActivity
import com.vellavik.common.texts
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.network.BASE_URL_OVERRIDE_PROPERTY
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.service.auth.register.RegisterRequest
import com.vellavik.multiplatform.service.auth.register.SharedRegisterUseCase
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.MainErrorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BffStandInServer

/**
 * The checkout screens opened as Android opens a manifest activity, in the app's own App and graph,
 * with two products put in the cart through the app's cart use case against the newer API's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    private val server = BffStandInServer()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val cart = CommonModule.provideCartUseCase()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Firebase Sessions' lifecycle client finds no bound service under Robolectric and throws on
        // its own thread, where Crashlytics' handler would end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        System.setProperty(BASE_URL_OVERRIDE_PROPERTY, "https://api.consumables.example/=" + server.start())
        // The country the user chose: the cart is made for it.
        runBlocking { SharedAppSettingsStorage.update { store, _ -> store.put("de-DE") } }
    }

    @After
    fun tearDown() {
        PaymentSheet.nextResult = PaymentSheetResult.Canceled
        // Closed screens end their work before the stand-in stops (see CommonScreensInAppTest).
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        System.clearProperty(BASE_URL_OVERRIDE_PROPERTY)
        // The login's token store is the process's, which here outlives the test.
        runBlocking { SharedAuthTokenStorage.clear() }
    }

    @Test
    fun theCheckoutOpensWithTheCartsProductsTakesASecondShippingMethodAndConfirmsTheOrderNumber() {
        runBlocking { SharedEcommerceSessionIdStorage.initialize() }
        fillCart()
        val checkout = Robolectric.buildActivity(CommonCheckoutActivity::class.java, CommonCheckoutActivity.createIntent(app)).setup().also { opened += it }.get()
        val model = checkout.model<CommonCheckoutViewModel>()
        waitFor { !model.initialLoadingVisible.value }

        assertEquals(MainErrorType.None, model.mainErrorDialogType.value)
        assertEquals(listOf("2608900001" to 1, "2608900002" to 2), model.cart.value!!.cartItemList.map { it.skuId to it.quantity })
        assertEquals((24.90 + 2 * 9.50) * 1.19, model.subTotal.value!!.amount, 0.01)

        // The delivery step sets the address, the shipping step lists the country's methods.
        val address = Address(Title.Ms, "Ada", "Tester", "Königstraße 1", "Stuttgart", "70173", "DE", null, "ada@example.com", null, null, false)
        runBlocking { cart.setShippingAddress(address) }
        pickTheSecondShippingMethod(model)
        model.onPaymentInfoSelect(model.paymentMethodList.value.first())
        waitFor { model.paymentInfo.value != null }

        // The review's price rows with the promo code's 10 % off the items: subtotal + shipment - discount = total.
        runBlocking { cart.setDiscountCode("WELCOME10") }
        repeat(3) { model.onGoToNextStep() }
        val total = checkout.getString(MR.strings.ecommerce_total.resourceId)
        waitFor { model.cart.value!!.promotionValueWithTax != null && total in checkout.texts() }
        val rows = checkout.texts()
        assertEquals(
            listOf("52,24 €", "- 5,22 €", "8,21 €", "55,23 €"),
            listOf(MR.strings.ecommerce_subtotal, MR.strings.ecommerce_promo, MR.strings.ecommerce_shipment, MR.strings.ecommerce_total)
                .map { rows[rows.indexOf(checkout.getString(it.resourceId)) + 1] },
        )
        val number = confirmedOrderNumber(checkout, model.paymentInfo.value!!)
        assertEquals(server.orders.single().number, number)

        // A cart just under DPD's and DHL's free limit (4 x 9,50 € + VAT = 45,22 €; free from 50 €), whose address (and so
        // DPD) was set before the checkout opens: its shipping step lists each method at its price.
        fillCart("2608900002" to 4)
        runBlocking { cart.setShippingAddress(address) }
        val again = Robolectric.buildActivity(CommonCheckoutActivity::class.java, CommonCheckoutActivity.createIntent(app)).setup().also { opened += it }.get()
        val reopened = again.model<CommonCheckoutViewModel>()
        waitFor { !reopened.initialLoadingVisible.value }
        reopened.onGoToNextStep()
        val options = again.texts()
        assertEquals(
            listOf("5,83 €", "8,21 €", "7,02 €"),
            listOf(MR.strings.ecommerce_courier_dpd, MR.strings.ecommerce_courier_ups, MR.strings.ecommerce_courier_dhl)
                .map { options[options.indexOf(again.getString(it.resourceId)) + 2] },
        )
    }

    @Test
    fun expressCheckoutWithASavedAddressStaysOpenOnACancelledPaymentAndConfirmsAPaidOne() {
        runBlocking {
            SharedRegisterUseCase().register(
                RegisterRequest(
                    email = "ada@example.com", password = "Secret-Pass1", title = Title.Ms, firstName = "Ada", lastName = "Tester",
                    naturalPerson = true, companyName = null, advertisingConsent = false, locale = "de_DE",
                    redirectUri = RedirectConfig.getRegisterRedirectUri(),
                )
            )
            SharedLoginUseCase().login("ada@example.com", "Secret-Pass1")
            val addresses = CommonModule.provideShippingAddressUseCase()
            addresses.saveShippingAddress(ShippingAddressRequest(Title.Ms, "Ada", "Tester", "Königstraße 1", "Stuttgart", "70173", null, "DE"))
            // What the cart screen asks before it opens the express checkout.
            assertEquals(1, addresses.getShippingAddress().shippingAddressList.size)
        }
        fillCart()
        val express = Robolectric.buildActivity(CommonExpressCheckoutActivity::class.java, CommonExpressCheckoutActivity.createIntent(app)).setup().also { opened += it }.get()
        val model = express.model<CommonExpressCheckoutViewModel>()
        waitFor { !model.initialLoadingVisible.value && model.paymentInfo.value != null }
        assertEquals("Königstraße 1", model.cart.value!!.shippingAddress!!.street)
        pickTheSecondShippingMethod(model)

        // The pay button hands the cart's payment to the activity, which presents the payment sheet.
        express.presentPaymentSheet(model.paymentInfo.value!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(express.isFinishing)
        assertNull(shadowOf(express).peekNextStartedActivity())
        assertTrue(server.orders.isEmpty())

        val number = confirmedOrderNumber(express, model.paymentInfo.value!!)
        assertEquals(server.orders.single().number, number)
        assertEquals(mapOf("2608900001" to 1, "2608900002" to 2), server.orders.single().lines)
    }

    @Test
    fun aUnitedKingdomCheckoutShowsTheCartsEuroPricesInEuros() {
        // The United Kingdom is one of the app's checkout regions; the stand-in's cart is in EUR.
        runBlocking { SharedAppSettingsStorage.update { store, _ -> store.put("en-GB") } }
        runBlocking { SharedEcommerceSessionIdStorage.initialize() }
        fillCart()
        val checkout = Robolectric.buildActivity(CommonCheckoutActivity::class.java, CommonCheckoutActivity.createIntent(app)).setup().also { opened += it }.get()
        val model = checkout.model<CommonCheckoutViewModel>()
        waitFor { !model.initialLoadingVisible.value }
        model.onGoToNextStep()
        val options = checkout.texts()
        assertEquals("€8.21", options[options.indexOf(checkout.getString(MR.strings.ecommerce_courier_ups.resourceId)) + 2])
    }

    @Test
    fun theDealerOrderConfirmationShows() {
        val intent = DealerOrderConfirmationActivity.createIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(DealerOrderConfirmationActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
    }

    /** The country's methods are listed; picking the second (UPS, not free for this cart) adds its price to the total. */
    private fun pickTheSecondShippingMethod(model: BaseCommonCheckoutViewModel) {
        assertEquals(listOf(ShippingOptionType.DPD, ShippingOptionType.UPS, ShippingOptionType.DHL), model.shippingOptionList.value.map { it.type })
        val total = model.cart.value!!.totalPriceWithTax.amount
        model.onShippingOptionSelect(model.shippingOptionList.value[1])
        waitFor { model.cart.value!!.shippingOption?.type == ShippingOptionType.UPS }
        assertEquals(total + 6.90 * 1.19, model.cart.value!!.totalPriceWithTax.amount, 0.01)
    }

    /** Pays through the payment sheet and returns the order number the confirmation opens with. */
    private fun confirmedOrderNumber(activity: StripePaymentActivity, paymentInfo: PaymentInfo): String? {
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        activity.presentPaymentSheet(paymentInfo)
        val started = shadowOf(activity as Activity)
        waitFor { started.peekNextStartedActivity() != null }
        val confirmation = started.nextStartedActivity
        assertEquals(CommonConfirmationActivity::class.java.name, confirmation.component!!.className)
        return confirmation.getStringExtra(CommonConfirmationActivity.EXTRA_ORDER_NUMBER)
    }

    private fun fillCart(vararg lines: Pair<String, Int> = arrayOf("2608900001" to 1, "2608900002" to 2)) = runBlocking {
        // No payment that an earlier test left in the shared cart use case.
        cart.clearLocalCartAndPaymentInfo()
        cart.createNewCart()
        lines.forEach { (sku, quantity) -> cart.addItemToCart(sku, quantity) }
    }

    /** The texts the screen shows, in order (a price's no-break space as a space). */
    private fun Activity.texts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return window.decorView.composeRoot().texts().map { it.replace('\u00A0', ' ') }
    }

    /** The screen's own view model, as its Hilt factory made it. */
    private inline fun <reified T : androidx.lifecycle.ViewModel> Activity.model() = ViewModelProvider(this as ViewModelStoreOwner)[T::class.java]

    /** Runs the main looper until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
