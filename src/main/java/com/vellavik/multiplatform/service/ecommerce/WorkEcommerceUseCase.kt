/*
 * Sets up and tears down ecommerce state for signed-in and guest sessions, with most entry points
 * gated by the ecommerce feature flag. Settings are read fresh on every call, so a flag change
 * takes effect on the next call. The no-argument constructor wires in the shared cart, settings
 * and session-id singletons.
 */
package com.vellavik.multiplatform.service.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class WorkEcommerceUseCase(
    private val cartUseCase: CartUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val ecommerceSessionIdStorage: EcommerceSessionIdStorage
) : EcommerceUseCase {

    override suspend fun initialize(withMigration: Boolean) {

        val appSettings = appSettingsStorage.get()
        if (!appSettings.features.ecommerce.enabled) {
            return
        }

        // Both branches clear the local cart and call postLogin; they differ only in whether the
        // session id is cleared before or after postLogin runs.
        if (withMigration) {
            cartUseCase.clearLocalCartAndPaymentInfo()
            cartUseCase.postLogin()
            ecommerceSessionIdStorage.clear()
        } else {
            cartUseCase.clearLocalCartAndPaymentInfo()
            ecommerceSessionIdStorage.clear()
            cartUseCase.postLogin()
        }

    }

    override suspend fun initializeForGuest() {
        // Runs before the feature check, so the session id storage is initialized even when
        // ecommerce is disabled.
        ecommerceSessionIdStorage.initialize()

        val appSettings = appSettingsStorage.get()
        if (!appSettings.features.ecommerce.enabled) {
            return
        }

        cartUseCase.createNewCart()
    }

    /**
     * Has no feature check, so it clears cart, payment info and session id whatever the flag says.
     */
    override suspend fun clear() {
        cartUseCase.clearLocalCartAndPaymentInfo()
        ecommerceSessionIdStorage.clear()
    }

    override suspend fun loadCart() {
        val appSettings = appSettingsStorage.get()
        if (!appSettings.features.ecommerce.enabled) {
            return
        }

        cartUseCase.getRemoteCartIfAbsent()
    }

    constructor() : this(
        cartUseCase = SharedCartUseCase,
        appSettingsStorage = SharedAppSettingsStorage,
        ecommerceSessionIdStorage = SharedEcommerceSessionIdStorage
    )
}
