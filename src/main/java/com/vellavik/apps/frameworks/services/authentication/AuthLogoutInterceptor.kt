package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.common.auth.AuthTokenUseCase
import okhttp3.Interceptor
import okhttp3.Response

/**
 * On the token refresh client: a refresh the server refuses (401) ends the session, so the
 * stored tokens of both login flows are dropped.
 */
class AuthLogoutInterceptor(
    private val legacyAuthStateUseCase: LegacyAuthStateUseCase,
    private val authTokenUseCase: AuthTokenUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == UNAUTHORIZED) {
            legacyAuthStateUseCase.clear()
            authTokenUseCase.clearAuthToken().blockingAwait()
        }
        return response
    }

    private companion object {
        const val UNAUTHORIZED = 401
    }
}
