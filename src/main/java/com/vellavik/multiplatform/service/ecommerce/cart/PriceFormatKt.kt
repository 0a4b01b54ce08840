/*
 * Factory with the class name that copies a PriceResponse's amount and currency into a
 * PriceFormat.
 */
@file:JvmName("PriceFormatKt")

package com.vellavik.multiplatform.service.ecommerce.cart

@Suppress("FunctionName")
fun PriceFormat(response: PriceResponse) = PriceFormat(
    amount = response.amount,
    currency = response.currency,
)
