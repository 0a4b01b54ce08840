/*
 * Caches the shopping list in a nullable state flow that stays null until the list is fetched or
 * created through the API. Each item change builds a request with the cached list version and
 * sends it with the cached list id. The server's response then replaces the cache. Observers
 * receive only non-null lists, so clearing the cache emits nothing to them.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.network.LenientShoppingListApi
import com.vellavik.multiplatform.network.SharedLenientShoppingListApi
import com.vellavik.multiplatform.utils.NativeFlow

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class DefaultShoppingListUseCase(
    private val api: LenientShoppingListApi = SharedLenientShoppingListApi()
) : ShoppingListUseCase {
    private val shoppingListFlow: MutableStateFlow<ShoppingList?> = MutableStateFlow(null)

    /**
     * Throws IllegalStateException while nothing is cached, so a fetch or create must come first,
     * including after clearLocalShoppingList.
     */
    override val localShoppingList: ShoppingList
        get() = shoppingListFlow.value ?: error("Shopping list should be initialized")

    override fun observeShoppingList(): NativeFlow<ShoppingList> {
        return NativeFlow(shoppingListFlow.mapNotNull { it })
    }

    override suspend fun getRemoteShoppingListIfAbsent(): ShoppingList {
        // Once any list is cached, it is returned without a network call. A fetch happens only
        // while the value is null.
        if (shoppingListFlow.value != null) return localShoppingList
        val remoteShoppingList = ShoppingList(api.getShoppingList())

        shoppingListFlow.update { remoteShoppingList }

        return localShoppingList
    }

    override fun clearLocalShoppingList() {
        shoppingListFlow.update { null }
    }

    override suspend fun createNewShoppingList() {
        val newShoppingList = ShoppingList(api.initializeShoppingList())

        shoppingListFlow.update { newShoppingList }
    }

    override suspend fun addItemToShoppingList(skuId: String) {
        updateShoppingList(
            ShoppingListRequest.AddItemToShoppingList(
                getShoppingListVersion(),
                1,
                skuId
            )
        )
    }

    override suspend fun updateShoppingListItem(skuId: String, quantity: Int) {
        updateShoppingList(
            ShoppingListRequest.UpdateShoppingListItem(
                getShoppingListVersion(),
                quantity,
                skuId
            )
        )
    }

    /**
     * Removal is sent as an update with quantity 0. The lineItemId goes in the slot that the other
     * calls fill with a skuId.
     */
    override suspend fun deleteShoppingListItem(lineItemId: String) {
        updateShoppingList(
            ShoppingListRequest.UpdateShoppingListItem(
                getShoppingListVersion(),
                0,
                lineItemId
            )
        )
    }

    /**
     * With no cached list, the id and version fall back to orEmpty and 0 instead of throwing.
     */
    private fun getShoppingListId(): String = shoppingListFlow.value?.id.orEmpty()

    private fun getShoppingListVersion(): Int = shoppingListFlow.value?.shoppingListVersion ?: 0

    /**
     * The request's version is read by the caller before this runs, while the id is read here
     * inside the same call.
     */
    private suspend fun updateShoppingList(shoppingListRequest: ShoppingListRequest): ShoppingList {
        // NonCancellable lets the API call and the cache write finish even if the caller is
        // cancelled. A change the server accepted is then not lost from the cache.
        return withContext(NonCancellable) {
            val lenientShoppingList = api.updateShoppingList(
                shoppingListRequest,
                getShoppingListId()
            )
            val persistedShoppingList = ShoppingList(lenientShoppingList)

            shoppingListFlow.update { persistedShoppingList }

            persistedShoppingList
        }
    }
}
