/*
 * Runs a checkout screen where the user sets the cart's billing address, either by reusing the
 * shipping address or by picking a saved address. The saved-address list never includes the cart's
 * current shipping address. Creating the view model starts observers on the cart and on the saved
 * addresses, and starts one load of the list. Those observers fill the list, preselect an address
 * and keep a contact email and phone. UI events update Subjects, and submitting writes the choice
 * to the cart and fires closeScreen. Leaving with a choice that differs from the cart first opens
 * a confirmation dialog.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressContainer
import com.vellavik.multiplatform.service.ecommerce.address.ShippingContact
import com.vellavik.multiplatform.service.ecommerce.address.isSameAddress
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType
import com.vellavik.multiplatform.utils.Nullable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("TooManyFunctions")
class BillingAddressViewModel(
    private val shippingAddressUseCase: SharedShippingAddressUseCase,
    private val cartUseCase: CartUseCase,
) : SharedViewModel() {

    /**
     * Uses the shared use case objects, so every instance built this way works on the same cart
     * and address data.
     */
    constructor() : this(
        shippingAddressUseCase = SharedShippingAddressUseCase,
        cartUseCase = SharedCartUseCase,
    )

    // PUBLIC PROPERTIES

    val shippingAddressList = Subject<List<ShippingAddress>>(emptyList())

    /**
     * Filled by observeShippingAddresses only while it holds null, so a later list update does not
     * replace the user's pick.
     */
    val selectedBillingAddress = Subject<Nullable<ShippingAddress>>(Nullable.empty)

    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    val initialErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    /**
     * Recomputed on every cart emission, so a cart update can override what the user set with the
     * toggle.
     */
    val shippingAddressForBilling = Subject<Boolean>(false)

    val missingAddressDialogVisible = Subject(false)

    val confirmationDialogVisible = Subject(false)

    val loading = Subject(false)

    val contentVisible = Subject(false)

    val showNewAddressScreen = Effect<Unit>()

    val closeScreen = Effect<Unit>()

    // PRIVATE PROPERTIES
    private var shippingEmail = ""

    /**
     * Sent with a picked billing address. Non-blank values from the cart's shipping address are
     * taken as they arrive, while the saved contact fills these only while they are still blank.
     */
    private var shippingPhoneNumber = ""

    // LIFECYCLE
    init {
        observeCart()

        loadShippingAddressList()
        observeShippingAddresses()
    }


    private fun observeCart() {
        cartUseCase.observeCart()
            .onEach { cart ->
                shippingAddressForBilling.value = cart.billingAddress == null
                        || cart.billingAddress == cart.shippingAddress

                // Blank values are skipped, so an earlier non-blank email stays in place.
                cart.shippingAddress?.email?.let {
                    if (it.isNotBlank()) {
                        shippingEmail = it
                    }
                }

                cart.shippingAddress?.phone?.let {
                    if (it.isNotBlank()) {
                        shippingPhoneNumber = it
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadShippingAddressList() {
        launch({
            shippingAddressUseCase.getShippingAddress()

            // Content is shown only after a successful load.
            contentVisible.value = true
        }, {
            contentVisible.value = false
            // This dialog's dismissal closes the screen, because there is no content to fall back
            // to.
            initialErrorDialogType.value = MainEcommerceErrorType(it)
        }, loadingState = loading)
    }

    private fun observeShippingAddresses() {
        shippingAddressUseCase.observeShippingAddress()
            .onEach { container ->
                val shippingAddress = cartUseCase.getLocalCart()?.shippingAddress
                // Drops the shipping address so only alternatives are offered: saved [A, B, C]
                // with shipping B gives [A, C].
                shippingAddressList.value =
                    container.shippingAddressList.filterNot { it.isSameAddress(shippingAddress) }

                // Select Billing Address in List
                if (selectedBillingAddress.value.value == null) {
                    val billingAddress = cartUseCase.getLocalCart()?.billingAddress
                    // Prefers the entry matching the cart's billing address, else the first entry.
                    // An empty list leaves the value null, so the next emission tries again.
                    selectedBillingAddress.value = Nullable(
                        shippingAddressList.value.firstOrNull { it.isSameAddress(billingAddress) }
                            ?: shippingAddressList.value.firstOrNull()
                    )
                }

                // set default contact email and phone number
                if (shippingEmail.isBlank()) {
                    // Email is copied even when blank, while phone below is copied only when it is
                    // non-null and non-blank.
                    this.shippingEmail = container.shippingContact.email
                }
                if (shippingPhoneNumber.isBlank()) {
                    val phone = container.shippingContact.phone
                    if (!phone.isNullOrBlank()) {
                        this.shippingPhoneNumber = phone
                    }
                }

            }.launchIn(viewModelScope)
    }

    // PUBLIC METHODS

    fun onCloseScreenClick() {
        val billingAddressGlobal = cartUseCase.getLocalCart()?.billingAddress
        // With the toggle on, closing is immediate only if the cart's billing already equals its
        // shipping address.
        if (shippingAddressForBilling.value) {
            if (billingAddressGlobal == cartUseCase.getLocalCart()?.shippingAddress) {
                closeScreen.value = Unit
            } else {
                confirmationDialogVisible.value = true
            }
        } else {
            val billingAddress = selectedBillingAddress.value.value
            // With the toggle off, closing is immediate when both values are null or the selection
            // matches the cart's billing. For example, cart billing null and selection A opens the
            // confirmation.
            if ((billingAddressGlobal == null && billingAddress == null)
                || (billingAddress != null && billingAddress.isSameAddress(billingAddressGlobal))
            ) {
                closeScreen.value = Unit
            } else {
                confirmationDialogVisible.value = true
            }
        }
    }

    fun onCloseConfirm() {
        confirmationDialogVisible.value = false
        closeScreen.value = Unit
    }

    fun onConfirmationDialogDismissed() {
        confirmationDialogVisible.value = false
    }

    fun onInitialErrorDialogDismiss() {
        initialErrorDialogType.value = MainErrorType.None

        // Closing after this error is required because the list never loaded.
        closeScreen.value = Unit
    }

    fun onAddressSelected(shippingAddress: ShippingAddress) {
        selectedBillingAddress.value = Nullable(shippingAddress)
    }

    fun onSameAddressToggleChanged(isChecked: Boolean) {
        shippingAddressForBilling.value = isChecked
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onFabClick() {
        val addressToSubmit = selectedBillingAddress.value.value

        // With the toggle on, the selection is ignored and the cart copies its shipping address
        // into billing.
        if (shippingAddressForBilling.value) {
            launch({
                cartUseCase.setShippingForBillingAddress()

                closeScreen.value = Unit
            }, {
                mainErrorDialogType.value = MainEcommerceErrorType(it)
            }, loadingState = loading)
        } else {
            addressToSubmit?.let { shippingAddress ->
                launch({

                    // Combines the picked address with the kept email and phone.
                    val address = Address(
                        shippingAddress,
                        contact = ShippingContact(shippingEmail, shippingPhoneNumber)
                    )
                    cartUseCase.setBillingAddress(address, false)

                    closeScreen.value = Unit
                }, {
                    mainErrorDialogType.value = MainEcommerceErrorType(it)
                }, loadingState = loading)
            } ?: run {
                // No selection means nothing is sent. The user is told to pick or add an address.
                missingAddressDialogVisible.value = true
            }
        }
    }

    fun onNewAddressClick() {
        showNewAddressScreen.value = Unit
    }

    fun onMissingAddressDialogDismiss() {
        missingAddressDialogVisible.value = false
    }

    fun onNewAddressResult(addressId: String?) {
        // A null or blank id is treated as no new address and ignored.
        if (addressId.isNullOrBlank()) return

        // Selects only if the id is already in the filtered list. If the list has not refreshed
        // yet, or the new address equals the shipping address, the selection stays as it was.
        val chosenBillingAddress = shippingAddressList.value.firstOrNull { it.id == addressId }
        chosenBillingAddress?.let {
            selectedBillingAddress.value = Nullable(it)
        }
    }
}
