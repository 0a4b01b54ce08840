/*
 * Holds a shipping choice: type, taxed and untaxed prices, optional freeAbove price.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

data class ShippingOption(
    val type: ShippingOptionType,
    val priceWithTax: PriceFormat,
    val priceWithoutTax: PriceFormat,
    val freeAbove: PriceFormat?,
)
