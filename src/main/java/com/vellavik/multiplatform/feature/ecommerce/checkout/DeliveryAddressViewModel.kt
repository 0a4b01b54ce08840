package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.AddressValidationViewModel
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress
import com.vellavik.multiplatform.service.ecommerce.address.ShippingContact
import com.vellavik.multiplatform.service.ecommerce.address.isSameAddress
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.Nullable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for the Delivery Address feature.
 * 
 * This ViewModel manages the delivery address selection process in the checkout flow.
 * It extends AddressValidationViewModel to leverage common address validation functionality
 * and adds functionality specific to selecting a delivery address from saved addresses.
 * 
 * Key responsibilities:
 * - Loading and displaying saved shipping addresses
 * - Managing address selection for delivery
 * - Validating contact information (email, phone)
 * - Tracking changes to determine if confirmation is needed before closing
 * - Setting the selected address in the cart
 */
class DeliveryAddressViewModel(
    emailValidationUseCase: SharedEmailValidationUseCase = SharedEmailValidationUseCase(),
    phoneNumberValidationUseCase: PhoneNumberValidationUseCase = GlobalDependencies.phoneNumberValidationUseCase.get(),
    appSettingsStorage: SharedAppSettingsStorage = SharedAppSettingsStorage,
    private val shippingAddressUseCase: SharedShippingAddressUseCase = SharedShippingAddressUseCase,
    private val cartUseCase: CartUseCase = SharedCartUseCase,
) : AddressValidationViewModel(
    emailValidationUseCase,
    phoneNumberValidationUseCase,
    appSettingsStorage
) {

    /**
     * Store the initial address for change detection.
     * Used to determine if changes were made that need confirmation before closing.
     */
    private var initialAddress: ShippingAddress? = null
    
    /**
     * List of saved shipping addresses available for selection.
     * Loaded from the shipping address use case.
     */
    val shippingAddressList: Subject<List<ShippingAddress>> = Subject(emptyList())
    
    /**
     * Currently selected shipping address for delivery.
     * Can be null if no address is selected yet.
     */
    val selectedShippingAddress: Subject<Nullable<ShippingAddress>> = Subject(Nullable.empty)

    /**
     * Type of error to display in the main error dialog.
     * MainErrorType.None indicates no error.
     */
    val mainErrorDialogType: Subject<MainErrorType> = Subject(MainErrorType.None)
    
    /**
     * Type of error to display for initial loading.
     * MainErrorType.None indicates no error.
     */
    val initialErrorDialogType: Subject<MainErrorType> = Subject(MainErrorType.None)

    /**
     * Indicates if data is currently being loaded.
     * Used to show loading indicators.
     */
    val loading: Subject<Boolean> = Subject(false)
    
    /**
     * Controls visibility of the main content.
     * Set to true when the initial data load is successful.
     */
    val contentVisible: Subject<Boolean> = Subject(false)

    /**
     * Controls visibility of the confirmation dialog.
     * Shown when the user tries to close the screen with unsaved changes.
     */
    val confirmationDialogVisible = Subject(false)

    /**
     * Event triggered when the new address screen should be shown.
     */
    val showNewAddressScreen = Effect<Unit>()
    
    /**
     * Event triggered when this screen should be closed.
     * Used to navigate back to the previous screen.
     */
    val closeScreen = Effect<Unit>()

    /**
     * Tracks the initial email address before any changes.
     * Used for change detection to determine if confirmation is needed.
     */
    private var initialEmail = ""
    
    /**
     * Tracks the initial phone number before any changes.
     * Used for change detection to determine if confirmation is needed.
     */
    private var initialPhoneNumber = ""

    /**
     * Order matters for the contact fields: observeCart is started first so that cart values can
     * fill email and phone before the saved contact fallback in observeShippingAddresses sees them
     * as empty.
     */
    init {
        observeCart()
        loadShippingAddressList()
        observeShippingAddresses()
    }

    /**
     * Observes the shopping cart for changes.
     * 
     * This method:
     * 1. Updates the phone number mandatory flag based on shipping option type
     * 2. Initializes the phone number from the cart's shipping address
     * 3. Initializes the email from the cart's shipping address
     * 4. Initializes the country code from the cart's shipping address
     */
    private fun observeCart() {
        cartUseCase.observeCart()
            .onEach { cart ->
                // Set phone number as mandatory for bulky goods shipping option
                phoneNumberMandatory.value = cart.shippingOption?.type == ShippingOptionType.BulkyGoods
                
                // Initialize phone number from cart shipping address
                cart.shippingAddress?.phone?.let {phone ->
                    addressFieldsState.value = addressFieldsState.value.copy(
                        phone = phone
                    )
                    // The baseline is moved along with the field, so a cart update by itself never
                    // counts as an unsaved change.
                    initialPhoneNumber = phone
                }

                // Initialize email from cart shipping address
                cart.shippingAddress?.email?.let {email ->
                    addressFieldsState.value = addressFieldsState.value.copy(
                        email = email
                    )
                    initialEmail = email
                }

                // Initialize country code from cart shipping address
                cart.shippingAddress?.countryCode?.let { countryCode ->
                    addressFieldsState.value = addressFieldsState.value.copy(
                        countryCode = countryCode
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loads the initial shipping address list data.
     * 
     * This method:
     * 1. Calls the shipping address use case to fetch saved addresses
     * 2. Updates the UI state accordingly
     * 3. Handles any errors during the loading process
     */
    private fun loadShippingAddressList() {
        // The loaded data is not read here; it reaches the screen through observeShippingAddress,
        // and this call only decides whether content or the initial error is shown. The loading
        // subject is shared with onFabClick.
        launch(
            block =  {
                shippingAddressUseCase.getShippingAddress()
                contentVisible.value = true
            },
            onError = {
                contentVisible.value = false
                initialErrorDialogType.value = MainEcommerceErrorType(it)
            },
            loading = loading
        )
    }

    /**
     * Observes shipping address updates from the shipping address use case.
     * 
     * This method:
     * 1. Updates the list of available addresses
     * 2. Sets the initially selected address based on the cart's current address
     * 3. Updates contact information fields if they are empty
     */
    private fun observeShippingAddresses() {
        shippingAddressUseCase.observeShippingAddress()
            .onEach { container ->
                // Update the list of available addresses
                shippingAddressList.value = container.shippingAddressList

                // Set the initially selected address based on cart's current address
                if (selectedShippingAddress.value.value == null) {
                    // The local cart is read synchronously here rather than waiting for
                    // observeCart, so the preselection matches whatever cart state is cached at
                    // the moment the first address list arrives.
                    val cartStoredShippingAddress = cartUseCase.getLocalCart()?.shippingAddress
                    val selectedAddress = shippingAddressList.value.find {
                        it.isSameAddress(cartStoredShippingAddress)
                    } ?: shippingAddressList.value.firstOrNull()
                    selectedAddress?.let { onAddressSelected(it) }
                    initialAddress = selectedAddress
                }

                // Update email field if it's empty
                if (addressFieldsState.value.email.isEmpty()) {
                    addressFieldsState.value = addressFieldsState.value.copy(
                        email = container.shippingContact.email
                    )
                    initialEmail = container.shippingContact.email
                }
                
                // Update phone number field if it's empty
                if (addressFieldsState.value.phone.isEmpty()) {
                    addressFieldsState.value = addressFieldsState.value.copy(
                        phone = container.shippingContact.phone ?: ""
                    )
                    // A null contact phone becomes an empty string so that the change check in
                    // onCloseScreenClick compares equal strings rather than null against "".
                    initialPhoneNumber = container.shippingContact.phone ?: ""
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Handles click on the close screen button.
     * 
     * This method:
     * 1. Checks if any changes were made to the address, email, or phone
     * 2. If no changes were made and the cart already has a shipping address, closes the screen immediately
     * 3. Otherwise, shows a confirmation dialog
     */
    fun onCloseScreenClick() {
        // Closing without confirmation needs all four: unchanged email, unchanged phone, unchanged
        // selection, and a cart that already has a shipping address. With no address in the cart
        // the dialog is shown even when nothing was edited.
        if (addressFieldsState.value.email == initialEmail &&
            addressFieldsState.value.phone == initialPhoneNumber &&
            selectedShippingAddress.value.value == initialAddress &&
            cartUseCase.getLocalCart()?.shippingAddress != null) {
            closeScreen.value = Unit
        } else {
            confirmationDialogVisible.value = true
        }
    }

    /**
     * Handles confirmation of closing the screen despite unsaved changes.
     */
    fun onCloseConfirm() {
        confirmationDialogVisible.value = false
        closeScreen.value = Unit
    }

    /**
     * Closes the screen.
     */
    fun onClose() {
        // Clearing the initial error first stops the dialog from being shown again if the screen
        // is recreated before it closes.
        initialErrorDialogType.value = MainErrorType.None
        closeScreen.value = Unit
    }

    /**
     * Handles selection of a shipping address.
     * 
     * @param shippingAddress The address to select
     */
    fun onAddressSelected(shippingAddress: ShippingAddress) {
        selectedShippingAddress.value = Nullable(shippingAddress)
        // Country code follows the selected address, which keeps phone validation in the base
        // class tied to the chosen country.
        addressFieldsState.value = addressFieldsState.value.copy(
            countryCode = shippingAddress.countryCode
        )
    }

    /**
     * Dismisses the main error dialog.
     */
    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * Dismisses the confirmation dialog.
     */
    fun onConfirmationDialogDismissed() {
        confirmationDialogVisible.value = false
    }

    /**
     * Handles click on the floating action button.
     * 
     * This method:
     * 1. Validates the user-filled data
     * 2. If data is valid and an address is selected, updates the cart and closes the screen
     * 3. If data is valid but no address is selected, shows a missing address dialog
     * 4. If data is invalid, handles the incorrect validation appropriately
     */
    fun onFabClick() {
        // Only the contact fields are validated here; the address itself is chosen from the saved
        // list, so a missing selection is handled separately below.
        val validation = isDataValid(target = ValidationTarget.ContactInfo)
        val selectedAddress = selectedShippingAddress.value.value

        // Validation failures are reported before a missing address, so the missing address dialog
        // appears only when the contact data is already valid.
        if (validation == AddressValidation.Valid && selectedAddress != null) {
            launch(
                block = {
                    cartUseCase.setShippingAddress(
                        address = Address(
                            shippingAddress = selectedAddress,
                            contact = ShippingContact(
                                email = addressFieldsState.value.email,
                                phone = addressFieldsState.value.phone
                            )
                        ),
                        overrideBillingContact = true
                    )
                    closeScreen.value = Unit

                },
                onError = {
                    mainErrorDialogType.value = MainEcommerceErrorType(it)
                },
                loading = loading
            )
        } else if (validation != AddressValidation.Valid) {
            handleIncorrectValidation(addressValidation = validation)
        } else {
            missingAddressDialogVisible.value = true
        }
    }

    /**
     * Handles click on the new address button.
     * 
     * This method triggers the show new address screen effect.
     */
    fun onNewAddressClick() {
        showNewAddressScreen.value = Unit
    }

    /**
     * Handles processing of a new address result.
     * 
     * Checks if the newly added address or edited address exists in the shipping address list.
     * If found, sets it as the currently selected address.
     *
     * @param addressId ID of the new address
     */
    fun onNewAddressResult(addressId: String?) {
        // A null or blank id means no address was added or edited, so the current selection is
        // kept.
        if (!addressId.isNullOrBlank()) { //check if new address added
            val newAddress = shippingAddressList.value.find { it.id == addressId }
            // If the list has not yet emitted the new address, the selection stays unchanged; the
            // list update alone does not select it, because preselection only runs while the
            // selection is null.
            if (newAddress != null) {
                onAddressSelected(newAddress)
            }
        }
    }
}
