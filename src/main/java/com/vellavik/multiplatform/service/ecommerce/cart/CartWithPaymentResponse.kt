/*
 * Serializable payload that pairs a cart, read from the JSON key "cart", with its payment method
 * and payment metadata; each of the three may be null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartWithPaymentResponse(
    @SerialName("cart") val cartResponse: CartResponse?,
    val paymentMethod: PaymentMethodTypeResponse?,
    val metadata: PaymentMetadataResponse?
)
