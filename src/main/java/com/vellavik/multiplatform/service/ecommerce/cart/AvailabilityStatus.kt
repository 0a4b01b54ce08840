/*
 * Availability states for cart items, filled in one-to-one from AvailabilityStatusResponse.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

enum class AvailabilityStatus {
    OutOfStock,
    InStock,
    Unknown,
    PartiallyAvailable,
    NotSellable,
    SoonAvailable,
}
