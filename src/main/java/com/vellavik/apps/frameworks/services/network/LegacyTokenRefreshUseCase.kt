/*
 * Refreshes the stored auth token on demand, or once it has aged past half its lifetime, with only
 * one refresh running at a time. Both public methods lead to synchronizeTokenRefresh. It re-reads
 * storage under a lock, then either returns the stored token or calls the refresh API and saves
 * the result.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.multiplatform.service.auth.RefreshTokenRequest
import com.vellavik.common.extension.blockingGetUnwrapped
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

@Singleton
@Deprecated("Use multiplatform solution for Network calls")
open class LegacyTokenRefreshUseCase @Inject constructor(
    internal val authTokenStorage: AuthTokenStorage,
    private val refreshApi: LegacyRefreshApi
) {

    /**
     * Shared by both public paths, so concurrent callers wait rather than refresh in parallel.
     */
    private val refreshLock = Any()

    @Throws(AuthorizationException::class)
    fun refreshTokenOptionally(token: AuthToken): AuthToken {
        // Checks the caller's token first, so a token that is not yet due never takes the lock.
        if (!token.isEligibleForRefresh()) return token
        return synchronizeTokenRefresh(mandatoryRefresh = false)
    }

    @Throws(AuthorizationException::class)
    fun refreshTokenMandatory(): AuthToken {
        return synchronizeTokenRefresh(mandatoryRefresh = true)
    }

    @Throws(AuthorizationException::class)
    private fun synchronizeTokenRefresh(mandatoryRefresh: Boolean): AuthToken {
        synchronized(refreshLock) {
            val token = getAuthToken()
            // Rechecked under the lock against the token now in storage, which another thread may
            // have just replaced.
            if (token?.isEligibleForRefresh() == true || mandatoryRefresh) {
                return refreshToken().blockingGetUnwrapped()
            }
            return getAuthToken()!!
        }
    }

    /**
     * Null both when storage is empty and when reading it throws.
     */
    private fun getAuthToken(): AuthToken? {
        return try {
            rxMaybe { authTokenStorage.get() }
                .blockingGetUnwrapped()?.let { AuthToken(it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun refreshToken(): Single<AuthToken> {
        // An empty store leaves this Maybe empty, and flatMapSingle then fails with
        // NoSuchElementException.
        return rxMaybe { authTokenStorage.get() }
            .flatMapSingle {
                refreshApi.refreshToken(RefreshTokenRequest(it.refreshToken))
            }
            .map(::AuthToken)
            .flatMap { authToken ->
                rxCompletable { authTokenStorage.put(AuthToken(authToken)) }
                    .toSingle { authToken }
            }
    }

    private fun AuthToken.isEligibleForRefresh(): Boolean {
        val remainingTime = (expiresIn * 1000).toLong()
        val storedTime = rxSingle { authTokenStorage.getStoredDate() }
            .blockingGet()!!
        val currentTime = CurrentTimeProvider.SYSTEM.getMillis()
        // A refresh is due once more than half of expiresIn has passed since the stored date. For
        // example, expiresIn 3600 gives 3,600,000 ms, so the token becomes due after 1,800,000 ms.
        return currentTime - storedTime > (remainingTime / 2)
    }
}
