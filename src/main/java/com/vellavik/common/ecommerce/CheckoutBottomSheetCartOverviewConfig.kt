/*
 * Carries the cart, the selected region and the close callback that the cart overview section
 * renders with.
 */
package com.vellavik.common.ecommerce

import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.Cart

data class CheckoutBottomSheetCartOverviewConfig(
    val cart: Cart,
    val region: Region.Selected,
    val onCloseClick: () -> Unit
)
