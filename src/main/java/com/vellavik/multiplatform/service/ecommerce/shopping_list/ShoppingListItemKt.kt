/*
 * Converts a nullable ShoppingListItemResponse into a ShoppingListItem and throws
 * MissingFieldException for any absent required field.
 */
@file:JvmName("ShoppingListItemKt")

package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException
import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailability
import kotlin.jvm.JvmName

fun ShoppingListItem(response: ShoppingListItemResponse): ShoppingListItem {
    val id = response.id ?: throw MissingFieldException("shopping list", "id")
    // Quantity is the only optional field, so null becomes 0 instead of an error.
    val quantity = response.quantity ?: 0
    val skuId = response.sku ?: throw MissingFieldException("shopping list", "sku id")
    val name = response.name ?: throw MissingFieldException("shopping list", "name")
    val imageUrl = response.image ?: throw MissingFieldException("shopping list", "image")
    // Availability is converted through ProductAvailability only when present, and a null value
    // throws.
    val availability = response.availability?.let { ProductAvailability(it) }
            ?: throw MissingFieldException("shopping list", "availability")

    return ShoppingListItem(id, skuId, quantity, name, imageUrl, availability)
}
