/*
 * Immutable snapshot of a shopping cart: its line items and item count, totals with and without
 * tax, and optional original totals, order, shipping, billing and discount details.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

/**
 * As a data class, equality and copy() cover every listed property.
 */
data class Cart(
    val id: String,
    val cartVersion: Int,
    val totalItemsInCart: Int,
    val cartItemList: List<CartItem>,
    val totalPriceWithTax: PriceFormat,
    val totalPriceWithoutTax: PriceFormat,
    val totalOriginalPriceWithTax: PriceFormat?,
    val totalOriginalPriceWithoutTax: PriceFormat?,
    val orderNumber: String?,
    val shippingOption: ShippingOption?,
    val shippingAddress: Address?,
    val billingAddress: Address?,
    val automaticWarrantyRequested: Boolean,
    val cartDiscountCode: CartDiscountCode?,
    val promotionValueWithTax: PriceFormat?,
)
