/*
 * Carries one cart discount code as a kotlinx.serialization data class, where every field may be
 * null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "status" fills discountStatus, and every other key matches its property name.
 */
@Serializable
data class CartDiscountCodeResponse(
    val id: String?,
    val code: String?,
    val type: DiscountType?,
    val target: DiscountTarget?,
    val name: String?,
    val percentage: Double?,
    val value: PriceResponse?,
    @SerialName("status") val discountStatus: DiscountStatus?
)
