/*
 * Adds a bearer Authorization header to outgoing OkHttp requests. It reads the stored token by
 * blocking the network thread, converts it to the legacy AuthToken, and lets the refresh use case
 * supply the token whose access value goes into the header. When no token is stored, the request
 * proceeds unchanged.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.common.extension.blockingGetUnwrapped
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import kotlinx.coroutines.rx2.rxMaybe
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

private const val UNAUTHORIZED_ERROR_CODE = 401

/**
 * Responsible for adding Authorization header for requests.
 * The stored token is refreshed if needed before it is used.
 */
@Singleton
@Deprecated("Use the multiplatform solution")
open class AuthInterceptor @Inject constructor(
    private val authTokenStorage: AuthTokenStorage,
    private val tokenRefreshUseCase: LegacyTokenRefreshUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = rxMaybe { authTokenStorage.get() }.blockingGetUnwrapped()
            ?: return chain.proceed(chain.request())

        // A failed refresh surfaces as AuthorizationException with code 401 and a fixed message,
        // which replaces the original code and message. Other exception types propagate unchanged.
        val refreshedToken = try {
            tokenRefreshUseCase.refreshTokenOptionally(AuthToken(authToken))
        } catch (e: AuthorizationException) {
            throw AuthorizationException(
                UNAUTHORIZED_ERROR_CODE,
                "Unauthorized call, as the refresh failed!"
            )
        }
        return chain
            .proceed(
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer ${refreshedToken.accessToken}")
                    .build()
            )
    }
}
