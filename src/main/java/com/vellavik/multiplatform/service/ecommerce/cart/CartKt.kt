/*
 * Maps a cart response onto the Cart model and converts each nested item with the CartItem
 * factory. As a result, a single item missing a required field fails the entire cart with
 * MissingFieldException.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Requires id, cartVersion and both total prices. totalItemsInCart is taken from
 * totalItemQuantity, not the list size, and defaults to 0. A null item list becomes an empty list,
 * and a null warranty flag becomes false.
 */
internal fun Cart(response: CartResponse) = Cart(
    id = response.id ?: throw MissingFieldException("cart", "id"),
    cartVersion = response.cartVersion ?: throw MissingFieldException("cart", "version"),
    totalItemsInCart = response.totalItemQuantity ?: 0,
    cartItemList = response.cartItemResponseList?.map(::CartItem) ?: emptyList(),
    totalPriceWithTax = response.totalPriceWithTax?.let(::PriceFormat) ?: throw MissingFieldException("cart", "totalPriceWithTax"),
    totalPriceWithoutTax = response.totalPriceWithoutTax?.let(::PriceFormat)
        ?: throw MissingFieldException("Cart", "totalPriceWithoutTax"),
    totalOriginalPriceWithTax = response.totalOriginalPriceWithTax?.let(::PriceFormat),
    totalOriginalPriceWithoutTax = response.totalOriginalPriceWithoutTax?.let(::PriceFormat),
    orderNumber = response.orderNumber,
    shippingOption = response.shippingOption?.let(::ShippingOption),
    shippingAddress = response.shippingAddress?.let(::Address),
    billingAddress = response.billingAddress?.let(::Address),
    automaticWarrantyRequested = response.automaticWarrantyRequested ?: false,
    cartDiscountCode = response.discountCode?.let(::CartDiscountCode),
    promotionValueWithTax = response.promotionValueWithTax?.let(::PriceFormat)
)
