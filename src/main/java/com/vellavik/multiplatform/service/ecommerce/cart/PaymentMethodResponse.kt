/*
 * Serializable payload that carries one payment method name string.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodResponse(
    val name: String,
)
