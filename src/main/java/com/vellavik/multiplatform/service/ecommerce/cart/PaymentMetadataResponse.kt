/*
 * Serializable payment metadata whose client secret may be null or absent.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMetadataResponse(
    val stripeClientSecret: String?
)
