/*
 * Converts a ShoppingListResponse into a ShoppingList, requiring an id and a version and mapping
 * each item through ShoppingListItem(response).
 */
@file:JvmName("ShoppingListKt")

package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException
import kotlin.jvm.JvmName

fun ShoppingList(response: ShoppingListResponse): ShoppingList {
    val id = response.id ?: throw MissingFieldException("shopping list", "id")
    val version = response.shoppingListVersion ?: throw MissingFieldException("Shopping list", "version")
    // A null item list yields an empty list, while any invalid item throws and fails the whole
    // list.
    val items = response.shoppingListItemResponseList?.map { ShoppingListItem(it) } ?: emptyList()

    return ShoppingList(id, version, items)
}
