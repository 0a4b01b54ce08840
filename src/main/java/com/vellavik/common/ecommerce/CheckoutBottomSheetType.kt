/*
 * Lists the six sheets that CheckoutBottomSheet can display.
 */
package com.vellavik.common.ecommerce

enum class CheckoutBottomSheetType {
    ShippingAddress,
    BillingAddress,
    Shipping,
    Payment,
    CartOverview,
    Warranty
}
