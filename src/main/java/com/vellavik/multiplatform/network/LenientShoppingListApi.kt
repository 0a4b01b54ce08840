/*
 * Declares suspend calls to read, create and update a shopping list. An update needs both the new
 * request body and the id of the list it changes.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListRequest
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListResponse

interface LenientShoppingListApi {

    suspend fun getShoppingList(): ShoppingListResponse

    suspend fun initializeShoppingList(): ShoppingListResponse

    suspend fun updateShoppingList(shoppingListRequest: ShoppingListRequest, shoppingListId: String): ShoppingListResponse

}
