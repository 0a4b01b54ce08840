/*
 * Prepares ecommerce state for users who are not logged in. initialize starts a session id,
 * creates a shopping list and, only when legacy ecommerce is enabled, creates a cart. A non-empty
 * stored session id means this work is already done, so repeated calls return early. clear wipes
 * the local cart, payment info, shopping list and session id.
 */
package com.vellavik.multiplatform.service.ecommerce

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.SharedShoppingListUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class OrderEcommerceUseCase(
    private val cartUseCase: CartUseCase = SharedCartUseCase,
    private val shoppingListUseCase: ShoppingListUseCase = SharedShoppingListUseCase,
    private val ecommerceSessionIdStorage: EcommerceSessionIdStorage = SharedEcommerceSessionIdStorage,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : EcommerceUseCase {
    override suspend fun initialize(withMigration: Boolean) {
        val profile = appSettingsStorage.get().profile
        if (profile is Profile.LoggedIn) return
        if (ecommerceSessionIdStorage.get().isNotEmpty()) return // already initialized

        // The session id is set before any creation call, and the catch below removes it again on
        // failure.
        ecommerceSessionIdStorage.initialize()

        try {
            shoppingListUseCase.createNewShoppingList()
            // the cart is only created when legacy ecommerce is enabled
            val features = appSettingsStorage.get().features
            // When legacy ecommerce is disabled, the shopping list is kept and the session stays
            // initialized without a cart.
            if (!features.legacyEcommerce.enabled) return
            cartUseCase.createNewCart()
        } catch (e: Throwable) {
            // Removing the session id clears the early-return marker, so a later initialize
            // retries everything instead of leaving the state half built.
            ecommerceSessionIdStorage.clear()
            throw e
        }
    }

    override suspend fun initializeForGuest() {
        // nothing to do
    }

    override suspend fun loadCart() {
        // nothing to do
    }

    override suspend fun clear() {
        cartUseCase.clearLocalCartAndPaymentInfo()
        shoppingListUseCase.clearLocalShoppingList()
        ecommerceSessionIdStorage.clear()
    }
}
