/*
 * Provides two ProductAvailability fixtures for the same product number. Both keep quantity 1 and
 * differ only in availabilityStatus, so a test can switch stock state without any other field
 * changing.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.AvailabilityStatus
import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailability

object MockProductAvailability {
    val IN_STOCK = ProductAvailability(
        productNumber = "123",
        quantity = 1,
        availabilityStatus = AvailabilityStatus.InStock,
    )

    val OUT_OF_STOCK = ProductAvailability(
        productNumber = "123",
        quantity = 1,
        availabilityStatus = AvailabilityStatus.OutOfStock,
    )
}
