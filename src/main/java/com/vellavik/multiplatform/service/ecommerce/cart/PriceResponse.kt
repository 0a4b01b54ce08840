/*
 * Serializable price payload with a double amount and a currency string.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.Serializable

@Serializable
data class PriceResponse(
    val amount: Double,
    val currency: String,
)
