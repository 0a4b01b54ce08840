/*
 * Serializable body pairing the cart version with the method string, which is serialized under the
 * key paymentMethod.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodRequest constructor(
    val cartVersion: Int,
    @SerialName("paymentMethod") val paymentMethodType: String
)
