/*
 * Maps a cart item response onto the CartItem model, so callers get non-null required fields
 * instead of raw response data. A missing required field stops the whole conversion with
 * MissingFieldException.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Throws when id, sku, name, itemPriceWithTax, totalPriceWithTax or availability is null, while a
 * null quantity becomes 0. Optional prices stay null when absent. A present discountValue makes
 * hasReducedPrice return true, even if discountPercentage is null.
 */
internal fun CartItem(response: CartItemResponse) = CartItem(
    id = response.id ?: throw MissingFieldException("cart", "item id"),
    skuId = response.sku ?: throw MissingFieldException("cart", "item skuId"),
    quantity = response.quantity ?: 0,
    name = response.name ?: throw MissingFieldException("cart", "item name"),
    productName = response.productName,
    productTypeName = response.productTypeName,
    image = response.image,
    itemPriceWithTax = response.itemPriceWithTax?.let(::PriceFormat) ?: throw MissingFieldException("cart", "itemPriceWithTax"),
    itemPriceWithoutTax = response.itemPriceWithoutTax?.let(::PriceFormat),
    itemOriginalPriceWithTax = response.itemOriginalPriceWithTax?.let(::PriceFormat),
    itemOriginalPriceWithoutTax = response.itemOriginalPriceWithoutTax?.let(::PriceFormat),
    totalPriceWithTax = response.totalPriceWithTax?.let(::PriceFormat) ?: throw MissingFieldException("cart", "totalPriceWithTax"),
    totalPriceWithoutTax = response.totalPriceWithoutTax?.let(::PriceFormat),
    totalOriginalPriceWithTax = response.totalOriginalPriceWithTax?.let(::PriceFormat),
    totalOriginalPriceWithoutTax = response.totalOriginalPriceWithoutTax?.let(::PriceFormat),
    availability = response.availability?.let(::ProductAvailability) ?: throw MissingFieldException("cart", "availability"),
    discountPercentage = response.discountPercentage,
    discountValue = response.discountValue?.let(::PriceFormat),
    applicationCategory = response.applicationCategory
)
