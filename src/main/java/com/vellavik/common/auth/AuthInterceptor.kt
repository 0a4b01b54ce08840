package com.vellavik.common.auth

import javax.inject.Inject

/**
 * Adds the stored (refreshed when due) bearer token to each request, with the app's one
 * AuthTokenUseCase and TokenRefreshUseCase; the app's network clients' name for it.
 */
@Suppress("DEPRECATION")
class AuthInterceptor @Inject constructor(
    authTokenUseCase: AuthTokenUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase
) : com.vellavik.apps.frameworks.services.network.AuthInterceptor(authTokenUseCase, tokenRefreshUseCase)
