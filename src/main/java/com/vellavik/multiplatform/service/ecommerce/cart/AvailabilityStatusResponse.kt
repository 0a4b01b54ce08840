/*
 * Availability values as received, converted by the AvailabilityStatus function into the cart
 * enum.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

enum class AvailabilityStatusResponse {
    OutOfStock,
    InStock,
    Unknown,
    PartiallyAvailable,
    NotSellable,
    SoonAvailable,
}
