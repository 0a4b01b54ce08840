package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyTokenAuthenticator
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.common.auth.TokenRefreshUseCase

/**
 * The OkHttp authenticator that refreshes the token once after a 401 and retries the request,
 * reading the token the app's AuthTokenUseCase stores; the common network clients' name for it.
 */
@Suppress("DEPRECATION")
class TokenAuthenticator(
    authTokenUseCase: AuthTokenUseCase,
    tokenRefreshUseCase: TokenRefreshUseCase
) : LegacyTokenAuthenticator(authTokenUseCase, tokenRefreshUseCase)
