/*
 * Drives the payment step of checkout: the user picks a payment method and either keeps the
 * billing address the same as shipping or fills in a separate one. Cart and payment-info flows
 * from CartUseCase feed the form state and the selected method. A floating-button tap checks the
 * input and either shows a dialog or starts a request that stores the method and billing address.
 * The request then logs an analytics event when a local cart exists and signals the screen to move
 * on. Compose states carry the dialogs and the selection to the UI.
 */
package com.vellavik.common.ecommerce.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.Address
import com.vellavik.common.ecommerce.AddressValidationState
import com.vellavik.common.ecommerce.AddressValidationViewModel
import com.vellavik.common.ecommerce.EcommerceProductModelProvider
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel
import com.vellavik.multiplatform.feature.ecommerce.LegacyEcommerceEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentSelectionViewModel @Inject constructor(
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val cartUseCase: CartUseCase,
    private val ecommerceProductModelProvider: EcommerceProductModelProvider
) : AddressValidationViewModel(
    emailValidationUseCase = emailValidationUseCase,
    phoneNumberValidationUseCase = phoneNumberValidationUseCase
) {

    val paymentValidationDialogVisible = mutableStateOf(false)
    /**
     * Starts checked and is recomputed from each cart emission that arrives while no request is
     * loading.
     */
    val shippingChecked = mutableStateOf(true)
    val paymentMethod = mutableStateOf<PaymentInfo?>(null)
    val mainErrorDialogType = mutableStateOf<MainErrorType>(MainErrorType.None)
    /**
     * Set to Unit once the save request has finished, whether or not an analytics event was
     * logged.
     */
    val goToNextStep = mutableEffectOf<Unit>()

    init {
        cartUseCase.observeCart().onEach {
            // Cart emissions that arrive while loadingSubject is true leave the form and the
            // checkbox as they are.
            if (!loadingSubject.value) {
                // Billing wins over shipping; with no billing address the form starts from the
                // shipping address.
                addressValidationState.value = AddressValidationState.initialize(it.billingAddress ?: it.shippingAddress)
                // For example, a cart with billing null gives true, and so does one whose billing
                // equals its shipping; only a distinct billing address clears the box.
                shippingChecked.value = it.billingAddress == null || it.billingAddress == it.shippingAddress
            }
        }.launchIn(viewModelScope)
        cartUseCase.observePaymentInfo().onEach {
            // A later emission replaces any method picked through onPaymentMethodSelect.
            paymentMethod.value = it
        }.launchIn(viewModelScope)
    }

    fun onFabClick() {
        // Taps during a running request are ignored, so a second save cannot start.
        if (loadingSubject.value) return
        paymentMethod.value?.let {
            // Billing address equal to shipping needs no separate validation
            if (shippingChecked.value) {
                launchSetPaymentAndBillingAddressRequest(it, Address(addressValidationState.value))
                return
            }
            // A separate billing address must pass full validation before anything is sent.
            isAddressValid(ValidationTarget.Full).also { addressValidation ->
                if (addressValidation == AddressValidation.Valid) {
                    launchSetPaymentAndBillingAddressRequest(it, Address(addressValidationState.value))
                } else {
                    handleIncorrectValidation(addressValidation)
                }
            }
        } ?: run {
            // With no method selected, nothing is sent and a dialog is shown instead.
            paymentValidationDialogVisible.value = true
        }
    }

    /**
     * Failures are mapped to an ecommerce error type for the main error dialog, and loadingSubject
     * is true while the request runs.
     */
    private fun launchSetPaymentAndBillingAddressRequest(paymentMethod: PaymentInfo, address: Address) = launch(
        onError = {
            mainErrorDialogType.value = MainEcommerceErrorType(it)
        },
        loading = loadingSubject,
        action = {
            cartUseCase.setPaymentMethod(paymentMethod.type.key)
            cartUseCase.setBillingAddress(address = address, sameAsShipping = shippingChecked.value)
            val cart = cartUseCase.getLocalCart() ?: run {
                // With no local cart the step still advances, but no analytics event is logged.
                goToNextStep.value = Unit
                return@launch
            }
            EventLogger.logEvent(LegacyEcommerceEvent.AddPaymentInfo(paymentMethod.type, cart, getEcommerceProductModelList(cart)))
            goToNextStep.value = Unit
        }
    )

    private suspend fun getEcommerceProductModelList(cart: Cart): List<EcommerceProductModel> {
        // Looks up product models by the SKU id of each cart item, in cart order.
        return ecommerceProductModelProvider.getProductList(cart.cartItemList.map { it.skuId })
    }

    fun onPaymentMethodSelect(paymentInfo: PaymentInfo) {
        paymentMethod.value = paymentInfo
    }

    fun onPaymentValidationDialogDismiss() {
        paymentValidationDialogVisible.value = false
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onShippingCheckChange(isChecked: Boolean) {
        shippingChecked.value = isChecked
    }
}
