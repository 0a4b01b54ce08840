package com.vellavik.common.ecommerce.shipping

import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption

/**
 * What the shipping step of the checkout bottom sheet shows and where its choices go.
 */
data class CheckoutBottomSheetShippingConfig(
    val shippingOptionList: List<ShippingOption>,
    val selectedShippingOption: ShippingOption?,
    val region: Region.Selected,
    val onShippingOptionSelect: (ShippingOption) -> Unit,
    val onCloseClick: () -> Unit,
)
