package com.vellavik.common.auth

import com.vellavik.apps.frameworks.services.network.LegacyTokenRefreshUseCase
import com.vellavik.common.util.network.RefreshApi

/**
 * Refreshes the token that AuthTokenUseCase stores through the refresh API, one refresh at a
 * time; the app's auth wiring's name for it.
 */
@Suppress("DEPRECATION")
class TokenRefreshUseCase(
    authTokenUseCase: AuthTokenUseCase,
    refreshApi: RefreshApi
) : LegacyTokenRefreshUseCase(authTokenUseCase, refreshApi)
