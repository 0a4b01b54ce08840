/*
 * Bundles the address input setup, title, shipping checkbox visibility and checked state with
 * callbacks for the floating button, closing and checkbox toggles.
 */
package com.vellavik.common.ecommerce.delivery_details

import com.vellavik.common.ecommerce.section.AddressInputConfig

data class CheckoutBottomSheetAddressConfig(
    val addressInputConfig: AddressInputConfig,
    val title: String,
    val shippingCheckVisible: Boolean,
    val shippingChecked: Boolean,
    val onFabClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onShippingCheckChange: (checked: Boolean) -> Unit
)
