/*
 * Serializable wire form of a shopping list item, where every field is nullable so null values are
 * checked during conversion instead of at parse time.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailabilityResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListItemResponse(
    val id: String?,
    val sku: String?,
    val quantity: Int?,
    val name: String?,
    @SerialName("imageUrl") val image: String?,
    val availability: ProductAvailabilityResponse?
)
