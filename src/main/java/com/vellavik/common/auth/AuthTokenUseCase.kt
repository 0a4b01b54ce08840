package com.vellavik.common.auth

import com.vellavik.apps.frameworks.services.network.AuthToken
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.utils.NativeFlow
import io.reactivex.Completable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import com.vellavik.multiplatform.service.auth.AuthToken as MPAuthToken

/**
 * The app's token store: the access and refresh token of the STS4 login, kept as JSON in the
 * secure preferences under the key the multiplatform storage reads as the app's older key, so
 * both see the same login. The refresh use case, the authenticator and the auth interceptor read
 * and write it.
 */
@Suppress("DEPRECATION")
class AuthTokenUseCase(
    private val preferenceManager: PreferenceManager
) : AuthTokenStorage {

    private val authTokenFlow = MutableStateFlow<MPAuthToken?>(null)

    override suspend fun get(): MPAuthToken? =
        preferenceManager.read(KEY_AUTH_TOKEN, AuthToken::class.java)?.let { AuthToken(it) }

    override suspend fun put(authToken: MPAuthToken) {
        preferenceManager.write(KEY_AUTH_TOKEN, AuthToken(authToken))
        preferenceManager.write(KEY_STORED_DATE, System.currentTimeMillis())
        authTokenFlow.value = authToken
    }

    override fun observe(): NativeFlow<MPAuthToken?> =
        NativeFlow(authTokenFlow.onStart { emit(get()) }.mapNotNull { it })

    override suspend fun clear() {
        clearAuthToken().blockingAwait()
    }

    /**
     * When the token was stored, in milliseconds; 0 when nothing was stored.
     */
    override suspend fun getStoredDate(): Long =
        preferenceManager.read(KEY_STORED_DATE, Long::class.javaObjectType) ?: 0L

    /**
     * Drops the stored token: the STS4 logout on this device.
     */
    fun clearAuthToken(): Completable = Completable.fromAction {
        preferenceManager.remove(KEY_AUTH_TOKEN)
        authTokenFlow.value = MPAuthToken.invalid()
    }

    private companion object {
        const val KEY_AUTH_TOKEN = "key.auth_token"
        const val KEY_STORED_DATE = "key.auth_token_stored_date_ms"
    }
}
