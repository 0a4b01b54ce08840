/*
 * Maps a discount-code response onto CartDiscountCode; the JvmName sets the Java class exposing
 * this function.
 */
@file:JvmName("CartDiscountCodeKt")

package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

fun CartDiscountCode(response: CartDiscountCodeResponse): CartDiscountCode {
    // Only a missing id throws; other absent fields become an empty name, Undefined enums, a null
    // value or 0.0 percentage.
    return CartDiscountCode(
        id = response.id ?: throw MissingFieldException("discountCode", "id"),
        name = response.name ?: "",
        target = response.target ?: DiscountTarget.Undefined,
        type = response.type ?: DiscountType.Undefined,
        value = response.value?.let { PriceFormat(it) },
        percentage = response.percentage?.toDouble() ?: 0.0,
        status = response.discountStatus ?: DiscountStatus.Undefined,
    )
}
