/*
 * Describes one cart line decoded from JSON: identifiers, quantity, unit and line-total prices
 * with and without tax, original prices before discount, availability and discount data.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key imageUrl fills the image property. No property has a default, so each key must be
 * present in the input unless the Json instance is configured otherwise, but any of them may be
 * null.
 */
@Serializable
data class CartItemResponse(
    val id: String?,
    val sku: String?,
    val quantity: Int?,
    val name: String?,
    val productName: String?,
    val productTypeName: String?,
    @SerialName("imageUrl") val image: String?,
    val itemPriceWithTax: PriceResponse?,
    val itemPriceWithoutTax: PriceResponse?,
    val itemOriginalPriceWithTax: PriceResponse?,
    val itemOriginalPriceWithoutTax: PriceResponse?,
    val totalPriceWithTax: PriceResponse?,
    val totalPriceWithoutTax: PriceResponse?,
    val totalOriginalPriceWithTax: PriceResponse?,
    val totalOriginalPriceWithoutTax: PriceResponse?,
    val availability: ProductAvailabilityResponse?,
    val discountPercentage: Double?,
    val discountValue: PriceResponse?,
    val applicationCategory: String?,
)
