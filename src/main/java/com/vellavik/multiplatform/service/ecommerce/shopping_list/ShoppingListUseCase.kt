/*
 * Declares shopping list operations: an observable NativeFlow of the list and a synchronous
 * localShoppingList snapshot, alongside suspending calls that fetch, create or change the list and
 * its items by skuId or lineItemId.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.utils.NativeFlow

interface ShoppingListUseCase {
    fun observeShoppingList(): NativeFlow<ShoppingList>
    fun clearLocalShoppingList()

    suspend fun updateShoppingListItem(skuId: String, quantity: Int)
    suspend fun deleteShoppingListItem(lineItemId: String)
    suspend fun getRemoteShoppingListIfAbsent(): ShoppingList
    suspend fun addItemToShoppingList(skuId: String)

    suspend fun createNewShoppingList()
    val localShoppingList: ShoppingList
}
