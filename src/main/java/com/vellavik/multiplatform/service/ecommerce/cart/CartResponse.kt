/*
 * Holds a cart as decoded by kotlinx.serialization, and every field accepts a JSON null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys totalLineItemQuantity, lineItems, shippingInfo and isAutomaticWarrantyRequested
 * map through SerialName onto differently named properties, while all other properties use their
 * own names as keys, so renaming one of those changes the key it reads.
 */
@Serializable
data class CartResponse (
    val id: String?,
    val cartVersion: Int?,
    @SerialName("totalLineItemQuantity") val totalItemQuantity: Int?,
    @SerialName("lineItems") val cartItemResponseList: List<CartItemResponse>?,
    val totalPriceWithTax: PriceResponse?,
    val totalPriceWithoutTax: PriceResponse?,
    val totalOriginalPriceWithTax: PriceResponse?,
    val totalOriginalPriceWithoutTax: PriceResponse?,
    @SerialName("shippingInfo") val shippingOption: ShippingOptionResponse?,
    val shippingAddress: AddressResponse?,
    val billingAddress: AddressResponse?,
    val orderNumber: String?,
    @SerialName("isAutomaticWarrantyRequested") val automaticWarrantyRequested: Boolean?,
    val discountCode: CartDiscountCodeResponse?,
    val promotionValueWithTax: PriceResponse?
)
