package com.vellavik.multiplatform.feature.ecommerce

import java.io.Serializable

/**
 * Order confirmation data.
 *
 * @param orderNumber Order number
 * @param email Email address
 * @param guest Guest
 */
data class OrderConfirmationData(
    val orderNumber: String,
    val email: String,
    val guest: Boolean,
) : Serializable
