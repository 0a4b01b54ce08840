/*
 * Installs an HttpSend interceptor that, for each outgoing request, reads the stored token, asks
 * the refresh use case for a new token and sends the request with it as a Bearer header. Every 401
 * outcome ends in one catch block: a missing token, a refresh error mapped to 401, or a response
 * that still returns 401. In that block, lenient clients resend the request without authorization,
 * while strict clients clear the stored token and rethrow.
 */
package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.auth.AuthToken
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedTokenRefreshUseCase
import com.vellavik.multiplatform.service.auth.TokenRefreshUseCase
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

/**
 * lenient decides whether a 401 falls back to an unauthenticated send or clears storage and
 * propagates. The defaults use SharedAuthTokenStorage and a new SharedTokenRefreshUseCase for each
 * call.
 */
internal fun HttpClient.authorizationInterceptor(
    lenient: Boolean,
    authTokenStorage: AuthTokenStorage = SharedAuthTokenStorage,
    tokenRefreshUseCase: TokenRefreshUseCase = SharedTokenRefreshUseCase()
) {
    plugin(HttpSend).intercept { request ->
        val authToken = authTokenStorage.get()

        // The outer catch takes Throwable, so the null-token exception, rethrown refresh errors
        // and the still-401 exception from executeWithHeader all reach the same handling.
        try {
            if (authToken == null) {
                // A missing token is raised as 401 so it follows the same path as a rejected
                // token.
                throw VellavikApiException(
                    HttpStatusCode.Unauthorized,
                    "Unauthorized! Token is null! Please force logout!"
                )
            }

            /**
             * A refresh failing with 400 is reported as 401.
             * */
            val newAuthToken = try {
                // The refresh runs before every request, not only after a 401; the stored token is
                // used here only for the null check.
                tokenRefreshUseCase.refresh()
            } catch (exception: Exception) {
                SharedLogger.d { "Token refresh failed. cause: $exception" }
                when {
                    // Other exceptions, and API errors other than 400, are rethrown unchanged. For
                    // example, a refresh failing with 500 stays 500, so the outer catch rethrows
                    // it without clearing storage.
                    exception !is VellavikApiException -> throw exception
                    exception.statusCode == HttpStatusCode.BadRequest.value -> {
                        throw exception.copy(statusCode = HttpStatusCode.Unauthorized.value)
                    }
                    else -> throw exception
                }
            }

            executeWithHeader(this, request, newAuthToken)
        } catch (exception: Throwable) {
            val isUnauthorised =
                exception is VellavikApiException && exception.statusCode == HttpStatusCode.Unauthorized.value

            if (lenient && isUnauthorised) {
                // Only reached when lenient: the request is sent unauthenticated, with the
                // Authorization header removed.
                request.headers.remove("Authorization")
                execute(request)
            } else {
                if (isUnauthorised) {
                    authTokenStorage.clear()
                }
                throw exception
            }
        }
    }
}

/**
 * Performs the request with the access token of [newAuthToken].
 * If the response is still 401, throws [VellavikApiException] without retrying.
 **/
@Throws(VellavikApiException::class, CancellationException::class)
private suspend fun executeWithHeader(
    sender: Sender,
    request: HttpRequestBuilder,
    newAuthToken: AuthToken
): HttpClientCall {
    val authorizedRequest = appendAuthorizationHeader(request, newAuthToken)
    val response = sender.execute(authorizedRequest)

    // failed with 401
    if (response.response.status == HttpStatusCode.Unauthorized) {
        // This 401 is caught by the outer catch in authorizationInterceptor, which then resends
        // the request or clears storage.
        throw VellavikApiException(
            HttpStatusCode.Unauthorized,
            "Execution of ${response.request.url} still failed with 401!"
        )
    }
    return response
}

private fun appendAuthorizationHeader(
    request: HttpRequestBuilder,
    authToken: AuthToken
): HttpRequestBuilder {
    request.header("Authorization", "Bearer ${authToken.accessToken}")
    return request
}
