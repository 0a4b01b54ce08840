/*
 * Drives the express checkout screen: on creation it loads the shared checkout data, picks a
 * default payment method and fills in a shipping address when the cart has none. Load and payment
 * failures become a main error dialog, and retry reruns the whole load. Editing the address only
 * emits an effect for the UI to open address selection. The cart and payment method state comes
 * from BaseCommonCheckoutViewModel.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.review.InAppReviewUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class CommonExpressCheckoutViewModel @Inject constructor(
    appSettingsStorage: AppSettingsStorage,
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    connectivityStatusProvider: RxConnectivityStatusProvider,
    newsletterUseCase: NewsletterUseCase,
    inAppReviewUseCase: InAppReviewUseCase,
    ecommerceProductModelProvider: EcommerceProductModelProvider,
    cartUseCase: CartUseCase,
    private val shippingAddressesUseCase: ShippingAddressUseCase,
) : BaseCommonCheckoutViewModel(
    emailValidationUseCase,
    phoneNumberValidationUseCase,
    connectivityStatusProvider,
    cartUseCase,
    newsletterUseCase,
    appSettingsStorage,
    inAppReviewUseCase,
    ecommerceProductModelProvider
) {
    /**
     * Starts true so the first load shows its indicator; only the onFinally step of loadScreenData
     * sets it to false.
     */
    val initialLoadingVisible = mutableStateOf(true)

    /**
     * One-shot effect: assigning Unit asks the UI to open address selection.
     */
    val openSelectAddress = mutableEffectOf<Unit>()

    init {
        loadScreenData()
    }

    /**
     * The steps run in order in one block, so the defaults are set only after
     * downloadBaseScreenData returns, and a throw in any step skips the ones after it.
     */
    override fun loadScreenData() {
        launch(
            block = {
                downloadBaseScreenData()
                setInitialPaymentMethod()
                setInitialShippingAddress()
            },
            onError = {
                mainErrorDialogType.value = MainEcommerceErrorType(it)
            },
            onFinally = {
                delay(500)
                initialLoadingVisible.value = false
            }
        )
    }

    override fun onRetry() {
        loadScreenData()
    }

    override fun onEditShippingAddressClick() {
        openSelectAddress.value = Unit
    }

    /**
     * Unlike the initial load, this passes loadingSubject so the ongoing-payment state is shown
     * while finishOrder runs.
     */
    override fun onFinishPayment() {
        launch(
            loading = loadingSubject,
            block = {
                finishOrder()
            },
            onError = {
                mainErrorDialogType.value = MainEcommerceErrorType(it)
            }
        )
    }

    private suspend fun setInitialShippingAddress() {
        // An address already on the cart is kept, so a choice made before a reload is not
        // overwritten.
        if (cart.value?.shippingAddress != null) return

        val shippingAddressesInfo = shippingAddressesUseCase.observeShippingAddress().first()
        // Pairs the first saved address with the shared contact; an empty address list makes
        // first() throw.
        val address = Address(shippingAddressesInfo.shippingAddressList.first(), shippingAddressesInfo.shippingContact)
        cartUseCase.setShippingAddress(address)
    }

    private suspend fun setInitialPaymentMethod() {
        // Declaration order of PaymentMethodType decides: with entries A, B, C and available
        // methods C and B, B is chosen.
        val defaultPaymentMethodType = PaymentMethodType.entries.firstOrNull { supportedPaymentMethodType ->
            paymentMethodList.value.any { it.type == supportedPaymentMethodType }
        } ?: error("None of the payment methods are available")
        cartUseCase.setPaymentMethod(defaultPaymentMethodType.key)
    }
}
