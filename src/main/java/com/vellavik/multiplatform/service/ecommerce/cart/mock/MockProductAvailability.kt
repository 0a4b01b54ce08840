package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.AvailabilityStatus
import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailability

/**
 * Both entries share id "123" and stockValue 1 and differ only in status, so only the status field
 * separates them.
 */
object MockProductAvailability {
    val IN_STOCK = ProductAvailability(
        id = "123",
        stockValue = 1,
        status = AvailabilityStatus.InStock,
    )

    val OUT_OF_STOCK = ProductAvailability(
        id = "123",
        stockValue = 1,
        status = AvailabilityStatus.OutOfStock,
    )
}
