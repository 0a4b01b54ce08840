/*
 * Bundles saved shipping addresses, the current selection and email and phone field states with
 * callbacks for the button, closing, text edits, adding an address and picking one.
 */
package com.vellavik.common.ecommerce.delivery_details

import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress

/**
 * selectedAddress may be null, and nothing here requires it to be one of addressList.
 */
data class CheckoutBottomSheetSelectAddressConfig(
    val addressList: List<ShippingAddress>,
    val selectedAddress: ShippingAddress?,
    val emailInputFieldState: CommonInputFieldState,
    val phoneInputFieldState: CommonInputFieldState,
    val onFabClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onEmailTextChange: (email: String) -> Unit,
    val onPhoneTextChange: (phone: String) -> Unit,
    val onNewAddressClick: () -> Unit,
    val onAddressSelected: (address: ShippingAddress) -> Unit
)
