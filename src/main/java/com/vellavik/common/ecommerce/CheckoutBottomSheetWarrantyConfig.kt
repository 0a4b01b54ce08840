/*
 * Holds the close callback passed to the warranty bottom sheet.
 */
package com.vellavik.common.ecommerce

data class CheckoutBottomSheetWarrantyConfig(
    val onCloseClick: () -> Unit,
)
