/*
 * Domain shopping list, holding an id, a version number and its items.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

data class ShoppingList(val id: String, val shoppingListVersion: Int, val shoppingListItems: List<ShoppingListItem> )
