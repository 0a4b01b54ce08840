/*
 * Builds EcommerceItem analytics records from either a cart line or a product model. The
 * cart-based builders copy the SKU, name, tax-inclusive unit price and quantity. They take the
 * coupon name and discount amount from the cart-wide discount code, so every line of one cart
 * carries the same coupon.
 */
@file:JvmName("EcommerceItemKt")

package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

/**
 * Category and variant come from the first product model whose salesProductNumber equals the SKU;
 * with a null list or no match, both stay null.
 */
@Deprecated("The EcommerceProductModel is deprecated, used only for Ordred app")
fun EcommerceItem(
    cart: Cart,
    cartItem: CartItem,
    index: Int,
    productModelList: List<EcommerceProductModel>?,
) = EcommerceItem(
    itemId = cartItem.skuId,
    itemName = cartItem.name,
    coupon = cart.cartDiscountCode?.name,
    discount = cart.cartDiscountCode?.value?.amount,
    itemCategory2 = productModelList?.firstOrNull { it.salesProductNumber == cartItem.skuId }
        ?.applicationCategory,
    itemCategory3 = null,
    itemVariant = productModelList?.firstOrNull { it.salesProductNumber == cartItem.skuId }
        ?.productTypeName,
    index = index,
    price = cartItem.itemPriceWithTax.amount,
    quantity = cartItem.quantity,
)

/**
 * Takes category and variant straight from the cart line.
 */
fun EcommerceItem(
    cart: Cart,
    cartItem: CartItem,
    index: Int,
) = EcommerceItem(
    itemId = cartItem.skuId,
    itemName = cartItem.name,
    coupon = cart.cartDiscountCode?.name,
    discount = cart.cartDiscountCode?.value?.amount,
    itemCategory2 = cartItem.applicationCategory,
    itemCategory3 = null,
    itemVariant = cartItem.productTypeName,
    index = index,
    price = cartItem.itemPriceWithTax.amount,
    quantity = cartItem.quantity,
)

/**
 * Coupon, discount and quantity are always null here, and the index may be null.
 */
@Deprecated("The EcommerceProductModel is deprecated, used only for Ordred app")
fun EcommerceItem(
    productModel: EcommerceProductModel,
    index: Int?,
) = EcommerceItem(
    itemId = productModel.salesProductNumber,
    itemName = productModel.fullName,
    coupon = null,
    discount = null,
    itemCategory2 = productModel.applicationCategory,
    itemCategory3 = null,
    itemVariant = productModel.productTypeName,
    index = index,
    price = productModel.priceWithTaxes,
    quantity = null
)
