/*
 * Drives the new-address screen. On a FAB click it validates the address fields inherited from
 * AddressValidationViewModel and saves them through ShippingAddressUseCase only when the result is
 * Valid. Outcomes reach the UI through two states: closeScreen carries the saved id or a
 * cancellation, and mainErrorDialogType holds a save error until it is dismissed.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.Address
import com.vellavik.common.ecommerce.AddressValidationViewModel
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.MainErrorType
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.Result

class CommonNewAddressViewModel @Inject constructor(
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val shippingAddressesUseCase: ShippingAddressUseCase,
) : AddressValidationViewModel(emailValidationUseCase, phoneNumberValidationUseCase) {

    /**
     * Null until the screen should close. A success holds the id returned by the save, and a
     * failure wrapping CancellationException means the user closed without saving.
     */
    val closeScreen: MutableState<Result<String>?> = mutableEffectOf()
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    fun onFabClick() {
        // Any state other than Valid goes to handleIncorrectValidation and no save is attempted;
        // the address is read from addressValidationState only when the save runs.
        when (val state = isAddressValid(ValidationTarget.Address)) {
            AddressValidation.Valid -> launch(
                action = {
                    closeScreen.value = Result.success(
                        shippingAddressesUseCase.saveShippingAddress(
                            ShippingAddressRequest(
                                Address(addressValidationState.value)
                            )
                        ).id
                    )
                },
                onError = { error ->
                    mainErrorDialogType.value = MainEcommerceErrorType(error)
                },
                loading = loadingSubject
            )
            else -> handleIncorrectValidation(state)
        }
    }

    /**
     * Resetting to None is what hides the error dialog.
     */
    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onCloseClick() {
        closeScreen.value = Result.failure(CancellationException())
    }

}
