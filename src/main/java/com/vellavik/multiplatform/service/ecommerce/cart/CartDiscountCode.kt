/*
 * Immutable discount code on a cart; its price value is optional, but percentage is always set.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

data class CartDiscountCode(
    val id: String,
    val name: String,
    val target: DiscountTarget,
    val type: DiscountType,
    val value: PriceFormat?,
    val percentage: Double,
    val status: DiscountStatus,
)
