/*
 * Holds stock information for a product; only InStock status counts as in stock.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

data class ProductAvailability(
    val productNumber: String,
    val quantity: Int,
    val availabilityStatus: AvailabilityStatus,
) {

    val isInStock: Boolean
        get() = availabilityStatus == AvailabilityStatus.InStock
}
