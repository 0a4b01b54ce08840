/*
 * Describes one cart product decoded with kotlinx.serialization, with nullable fields, prices with
 * and without tax, original prices, and nested accessories.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key accessories fills accessoryList, and each accessory is again a ProductResponse, so
 * accessories can nest further.
 */
@Serializable
data class ProductResponse(
    val sku: String?,
    val itemPriceWithTax: PriceResponse?,
    val itemPriceWithoutTax: PriceResponse?,
    val itemOriginalPriceWithTax: PriceResponse?,
    val itemOriginalPriceWithoutTax: PriceResponse?,
    val availability: ProductAvailabilityResponse?,
    val hasReducedPrice: Boolean?,
    val name: String?,
    val productName: String?,
    val productTypeName: String?,
    val imageUrl: String?,
    @SerialName("accessories") val accessoryList: List<ProductResponse>?,
)
