/*
 * Models shopping-list change requests as a sealed serializable hierarchy; each subtype fixes its
 * action string, serialized under the key action, and supplies the list version.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ShoppingListRequest(
    @SerialName("action")
    val shoppingListAction: String,
) {
    abstract val shoppingListVersion: Int

    @Serializable
    data class AddItemToShoppingList(
        override val shoppingListVersion: Int,
        val quantity: Int,
        val sku: String,
    ) : ShoppingListRequest(shoppingListAction = "ShoppingListAddLineItemRequest")

    /**
     * Targets an existing line item by ID rather than by SKU, and sets its quantity.
     */
    @Serializable
    data class UpdateShoppingListItem(
        override val shoppingListVersion: Int,
        val quantity: Int,
        val lineItemId: String,
    ) : ShoppingListRequest(shoppingListAction = "ShoppingListUpdateLineItemQuantityRequest")
}
