/*
 * Holds one shopping list as decoded by kotlinx.serialization; the JSON key lineItems fills
 * shoppingListItemResponseList, and every field may be null.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListResponse(
    val id: String?,
    val shoppingListVersion: Int?,
    @SerialName("lineItems")
    val shoppingListItemResponseList: List<ShoppingListItemResponse>?
)
