/*
 * OkHttp authenticator that answers an auth challenge by refreshing the token and rebuilding the
 * request with a new Bearer header. It first reads the stored token, blocking on the suspending
 * storage read. It throws if the request was already retried or no token is stored. Otherwise it
 * calls the refresh use case synchronously.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.common.extension.blockingGetUnwrapped
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxMaybe
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Deprecated("Use multiplatform solution for Network calls")
open class LegacyTokenAuthenticator
@Inject
constructor(
    private val authTokenStorage: AuthTokenStorage,
    private val tokenRefreshUseCase: LegacyTokenRefreshUseCase
) : Authenticator {

    companion object {
        private const val MAX_RETRIES: Int = 1
    }

    @Throws(AuthorizationException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Bridge the suspending storage read into the blocking authenticator call
        val token = rxMaybe { authTokenStorage.get() }.blockingGetUnwrapped()

        // The first challenge has no prior response, so the count is 0 and it refreshes. A second
        // challenge counts 1, equals MAX_RETRIES and stops the loop. This check runs before the
        // null-token check.
        if (responseCount(response) == MAX_RETRIES) {
            throw AuthorizationException(401, "Unauthorized! Max retries reached")
        } else if (token == null) {
            throw AuthorizationException(401, "Unauthorized! Refreshing with null token")
        }
        val newToken = tokenRefreshUseCase.refreshTokenMandatory()
        return response.request
            .newBuilder()
            .header("Authorization", "Bearer ${newToken.accessToken}")
            .build()
    }

    private fun responseCount(response: Response?): Int {
        var total = 0
        var resp: Response?

        resp = response

        // Walks the chain of earlier responses OkHttp links to this one.
        while (resp?.priorResponse != null) {
            total++
            resp = resp.priorResponse
        }
        return total
    }
}
