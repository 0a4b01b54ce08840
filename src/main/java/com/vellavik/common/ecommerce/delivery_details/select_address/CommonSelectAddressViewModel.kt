/*
 * Holds the state for choosing a shipping address and the contact details to send with it. Two
 * flows started in init feed this state. The cart flow decides whether a phone number is required
 * and copies the cart's phone. The saved-address flow fills the list, preselects one address and
 * seeds empty email and phone fields. onFabClick validates the contact info, writes the chosen
 * address and contact to the cart, and then raises closeScreen.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.ecommerce.AddressValidationState
import com.vellavik.common.ecommerce.AddressValidationViewModel
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressContainer
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingContact
import com.vellavik.multiplatform.service.ecommerce.address.isSameAddress
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonSelectAddressViewModel @Inject constructor(
    addressesUseCase: ShippingAddressUseCase,
    emailValidationUseCase: EmailValidationUseCase,
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val cartUseCase: CartUseCase
) : AddressValidationViewModel(
    emailValidationUseCase,
    phoneNumberValidationUseCase
) {

    val shippingAddressList: MutableState<List<ShippingAddress>> = mutableStateOf(emptyList())
    val selectedShippingAddress: MutableState<ShippingAddress?> = mutableStateOf(null)
    /**
     * None means no dialog. onFabClick stores an ecommerce error here and onMainErrorDialogDismiss
     * resets it.
     */
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    /**
     * These are one-shot signals made by mutableEffectOf. The handlers below set them to Unit for
     * the screen to react to.
     */
    val closeScreen: MutableState<Unit?> = mutableEffectOf()
    val showNewAddressScreen: MutableState<Unit> = mutableEffectOf()

    init {
        // A phone number is mandatory only for the BulkyGoods shipping option, and a null option
        // counts as not mandatory. A non-null cart phone overwrites the phone field on every cart
        // emission, even after the user has edited it.
        cartUseCase.observeCart().onEach { cart ->
            phoneNumberMandatory.value = cart.shippingOption?.type == ShippingOptionType.BulkyGoods
            if (cart.shippingAddress?.phone != null) {
                addressValidationState.value =
                    addressValidationState.value.copy(phone = cart.shippingAddress?.phone ?: "")
            }
        }.launchIn(viewModelScope)

        // Each emission replaces the whole list but keeps any existing selection, because
        // preselection runs only while nothing is selected.
        addressesUseCase.observeShippingAddress().onEach { container ->

            shippingAddressList.value = container.shippingAddressList

            // Preselect the address matching the cart's shipping address, otherwise the first one
            if (selectedShippingAddress.value == null) {
                val localShipping = cartUseCase.getLocalCart()?.shippingAddress
                val initialShippingAddress = shippingAddressList.value.find { address ->
                    address.isSameAddress(localShipping)
                }
                // If no saved address matches the cart's address, the first saved one is chosen.
                // With an empty list the selection stays null, so the next emission tries again.
                selectedShippingAddress.value = initialShippingAddress
                    ?: shippingAddressList.value.firstOrNull()
            }

            // Saved contact details only fill empty fields, so anything already entered is kept. A
            // null saved phone becomes an empty string.
            if (addressValidationState.value.email.isEmpty()) {
                addressValidationState.value =
                    addressValidationState.value.copy(email = container.shippingContact.email)
            }
            if (addressValidationState.value.phone.isEmpty()) {
                addressValidationState.value = addressValidationState.value.copy(
                    phone = container.shippingContact.phone ?: ""
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onShippingAddressSelect(shippingAddress: ShippingAddress) {
        selectedShippingAddress.value = shippingAddress
    }

    fun onCloseScreenClick() {
        closeScreen.value = Unit
    }

    fun onNewAddressClick() {
        showNewAddressScreen.value = Unit
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onFabClick() {
        val addressValid = isAddressValid(ValidationTarget.ContactInfo)
        when (addressValid) {
            AddressValidation.Valid -> {
                // A failure in the cart update is turned into a MainEcommerceErrorType and shown
                // in the error dialog.
                launch(
                    action = {
                        selectedShippingAddress.value?.let { selectedShippingAddress ->
                            cartUseCase.setShippingAddress(
                                Address(
                                    shippingAddress = selectedShippingAddress,
                                    contact = ShippingContact(
                                        email = addressValidationState.value.email,
                                        phone = addressValidationState.value.phone
                                    )
                                )
                            )
                            // The screen closes only after setShippingAddress returns, so a
                            // failure leaves it open. With no selected address, the cart is not
                            // touched and the screen stays open.
                            closeScreen.value = Unit
                        }
                    },
                    onError = { e ->
                        mainErrorDialogType.value = MainEcommerceErrorType(e)
                    },
                    loading = loadingSubject
                )
            }

            else -> {
                // An invalid result goes to handleIncorrectValidation, and nothing is written to
                // the cart.
                handleIncorrectValidation(addressValid)
            }
        }
    }

    /**
     * A null id, or an id not yet in shippingAddressList, leaves the selection unchanged. This
     * relies on the list flow having already delivered that address.
     */
    fun onSelectNewAddress(newAddressId: String?) {
        newAddressId?.let { newId ->
            shippingAddressList.value.find { address ->
                address.id == newId
            }?.let { newAddress ->
                selectedShippingAddress.value = newAddress
            }
        }
    }

}
