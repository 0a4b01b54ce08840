/*
 * Converts an availability response into ProductAvailability, failing with MissingFieldException
 * under "cart" when productNumber is null, while a null quantity becomes 0 and a missing status
 * becomes Unknown.
 */
@file:JvmName("ProductAvailabilityKt")

package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

internal fun ProductAvailability(response: ProductAvailabilityResponse): ProductAvailability {
    val productNumber = response.productNumber ?: throw MissingFieldException("cart", "productNumber")
    val quantity = response.quantity?.toInt() ?: 0
    val status = response.availabilityStatusResponse?.let(::AvailabilityStatus)
        ?: AvailabilityStatus.Unknown
    return ProductAvailability(productNumber, quantity, status)
}
