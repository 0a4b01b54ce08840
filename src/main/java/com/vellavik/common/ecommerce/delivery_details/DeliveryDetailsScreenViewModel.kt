/*
 * Extends the shared address-validation view model for the delivery-details step. On creation it
 * subscribes to the cart for the life of viewModelScope. Each cart emission resets the form and
 * sets whether a phone number is mandatory. onFabClick validates the full address, saves it to the
 * cart and then signals goToNextStep, while save failures surface through mainErrorDialogType.
 */
package com.vellavik.common.ecommerce.delivery_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.Address
import com.vellavik.common.ecommerce.AddressValidationState
import com.vellavik.common.ecommerce.AddressValidationViewModel
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeliveryDetailsScreenViewModel @Inject constructor(
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val cartUseCase: CartUseCase,
) : AddressValidationViewModel(emailValidationUseCase, phoneNumberValidationUseCase) {

    /**
     * None means no error dialog is shown. A failed save sets a MainEcommerceErrorType, and
     * dismissal resets the value.
     */
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)
    /**
     * A one-shot signal the screen observes to advance the checkout. It is set only after a
     * successful save.
     */
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()

    init {
        // Bulky goods shipping requires a phone number
        cartUseCase.observeCart()
            .onEach { cart ->
                phoneNumberMandatory.value = cart.shippingOption?.type == ShippingOptionType.BulkyGoods
                // Every emission overwrites the form with the cart's shipping address, so edits
                // not yet saved are replaced when the cart changes.
                addressValidationState.value = AddressValidationState.initialize(cart.shippingAddress)
            }
            .launchIn(viewModelScope)
    }

    fun onFabClick() {
        // Ignores clicks while a save is running, which prevents a second setShippingAddress call.
        if (loadingSubject.value) return
        // Invalid results, whatever the kind, go to the base class's handleIncorrectValidation.
        val isAddressValid = isAddressValid(ValidationTarget.Full)
        if (isAddressValid == AddressValidation.Valid) {
           // goToNextStep is set only after setShippingAddress returns. Any error becomes a
           // MainEcommerceErrorType dialog, and loadingSubject is handed to launch as its loading
           // state.
           launch(
               block = {
                   cartUseCase.setShippingAddress(Address(addressValidationState.value))
                   goToNextStep.value = Unit
               },
               onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
               loading = loadingSubject
           )
        } else handleIncorrectValidation(isAddressValid)
    }

    fun onMainErrorDialogDismiss(){
        mainErrorDialogType.value = MainErrorType.None
    }
}
