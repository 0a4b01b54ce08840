package com.vellavik.multiplatform.service.ecommerce.cart

/**
 * Cart item holding both taxed and untaxed current and original prices. Accessories reuse this
 * type, so an accessory may carry its own accessory list.
 */
data class Product(
    val skuId: String,
    val name: String,
    val productName: String,
    val productTypeName: String,
    val itemPriceWithTax: PriceFormat,
    val itemPriceWithoutTax: PriceFormat,
    val itemOriginalPriceWithTax: PriceFormat,
    val itemOriginalPriceWithoutTax: PriceFormat,
    val availability: ProductAvailability,
    val reducedPrice: Boolean,
    val imageUrl: String?,
    val accessoryList: List<Product>,
)
