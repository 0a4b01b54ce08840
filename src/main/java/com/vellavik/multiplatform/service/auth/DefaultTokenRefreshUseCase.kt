package com.vellavik.multiplatform.service.auth

import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainAuthApi
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.utils.TimeProvider

import io.ktor.http.HttpStatusCode

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultTokenRefreshUseCase(
    private val authTokenStorage: AuthTokenStorage = SharedAuthTokenStorage,
    private val api: PlainAuthApi = PlainApi.auth,
    private val timeProvider: TimeProvider = TimeProvider
) : TokenRefreshUseCase {

    /*
        Using a mutex, that wraps the storage access and token refreshing process, so that only one
        token refresh occurs at once.
     */
    private val mutex = Mutex()

    @Throws(VellavikApiException::class)
    override suspend fun refresh(): AuthToken = mutex.withLock {
        // Read inside the lock, so a caller that waited on the mutex sees the token the previous
        // holder stored and returns it without a second API call.
        val token = authTokenStorage.get()
        when {
            //If a token is present, check if it's eligible for a refresh
            token != null && !isEligibleForRefresh(token) -> token
            else -> refreshInternally()
        }
    }

    /**
     * Gets the current access token from the shared storage.
     * If it isn't present, it serves no purpose to refresh a nonexistent token
     * If it is present but not eligible for a refresh, then return it.
     * Only if it's valid and eligible and of course only if it exists,  refresh it.
     *
     * @throws VellavikApiException In case no access token is present in the storage or the refreshtoken API call had other client or server errors.
     */

    @Throws(VellavikApiException::class)
    private suspend fun refreshInternally(): AuthToken {
        // With no stored token there is nothing to refresh, so this is reported as Unauthorized.
        val token = authTokenStorage.get() ?: throw VellavikApiException(
            HttpStatusCode.Unauthorized, "Unauthorized! Can not refresh when no token present"
        )
        if (!isEligibleForRefresh(token)) return token
        return refreshTokenViaApi(token)
    }

    private suspend fun refreshTokenViaApi(authToken: AuthToken): AuthToken {
        val response = api.refreshToken(
            refreshTokenRequest = RefreshTokenRequest(
                refreshToken = authToken.refreshToken
            )
        )
        val token = AuthToken(response)
        // Stored only after the call succeeds; if refreshToken throws, the old token stays in
        // storage.
        authTokenStorage.put(token)
        return token
    }

    /**
     * Checks whether we need to perform a "refresh" of our current access-token
     * by looking at the [AuthToken.expiresInS] and compare it to what we have stored as the [AuthTokenStorage.getStoredDate].
     * Specifically:
     *
     * As soon as the "amount of time" between now and the access-token storage exceeds half of the expiration time, we refresh our token.
     *
     * The elapsed time is measured from the stored [AuthTokenStorage.getStoredDate] up to the current time of the [TimeProvider],
     * i.e. the time that has passed since the token was stored.
     */
    private suspend fun isEligibleForRefresh(authToken: AuthToken): Boolean {
        // Converted to milliseconds so it can be compared with the elapsed time.
        val expiresInMs = authToken.expiresInS.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        val storedDate = authTokenStorage.getStoredDate()
        // Refresh once more than half the lifetime has passed since storage. For example,
        // expiresInS 3600 gives 3,600,000 ms, so the token becomes eligible after 1,800,000 ms;
        // exactly half does not count.
        return timeProvider.currentMs - storedDate > expiresInMs / 2
    }
}
