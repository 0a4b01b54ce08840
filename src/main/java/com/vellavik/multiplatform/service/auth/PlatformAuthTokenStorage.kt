/*
 * Stores the auth token as JSON in a secure preference vault and publishes updates through a state
 * flow. put writes the token and the time it was saved, then pushes the token to the flow. clear
 * deletes both token keys and pushes an invalid token. get reads the current key and falls back to
 * the older one. observe first emits what get returns, then the flow's values, and drops nulls.
 */
package com.vellavik.multiplatform.service.auth

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.TimeProvider
import com.vellavik.multiplatform.utils.storage.PreferenceVault
import com.vellavik.multiplatform.utils.storage.SecurePreferenceVault
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PlatformAuthTokenStorage : AuthTokenStorage {
    /**
     * The vault is created on first use, so constructing this class does not touch storage.
     */
    private val vault: PreferenceVault by lazy {
        SecurePreferenceVault()
    }

    /**
     * This starts as null, and because observe drops nulls, subscribers get nothing from the
     * initial value.
     */
    private val authTokenFlow = MutableStateFlow<AuthToken?>(null)

    override suspend fun get(): AuthToken? {
        fun parseAuthToken(key: String): AuthToken? {
            // An empty stored string gives null. So does JSON that fails to parse, which logs only
            // the key name and not the value.
            vault.getRaw(key).takeIf {
                it.isNotEmpty()
            }?.let { authTokenString ->
                kotlin.runCatching {
                    Json.decodeFromString<AuthToken?>(authTokenString)
                }.getOrElse { error ->
                    SharedLogger.e("Could not parse $key")
                    null
                }
            }.let {
                return it
            }
        }
        // Fall back to the token stored under the older key
        return parseAuthToken(KEY_ACCESS_TOKEN) ?: parseAuthToken(KEY_ACCESS_TOKEN_ORDER_APP)
    }

    override suspend fun put(authToken: AuthToken) {
        vault.putRaw(KEY_ACCESS_TOKEN, Json.encodeToString(authToken))
        // The saved time is in milliseconds from TimeProvider and is read back by getStoredDate.
        vault.putRaw(KEY_STORED_DATE, Json.encodeToString(TimeProvider.currentMs))
        authTokenFlow.value = authToken
    }

    /**
     * onStart runs get() for each collector, so every subscriber first receives the persisted
     * token, even before any put in this process.
     */
    override fun observe(): NativeFlow<AuthToken?> =
        NativeFlow(
            authTokenFlow
                .onStart { emit(get()) }
                .mapNotNull { it }
        )

    override suspend fun clear() {
        SharedLogger.i("Auth token has been cleared")
        vault.delete(KEY_ACCESS_TOKEN)
        // Both keys are deleted so that get cannot fall back to the older token after clearing.
        vault.delete(KEY_ACCESS_TOKEN_ORDER_APP)
        // An invalid token is pushed rather than null, because observe would filter out a null.
        authTokenFlow.value = AuthToken.invalid()
    }

    /**
     * This returns 0 when no date is stored or the stored value does not parse as a Long.
     */
    override suspend fun getStoredDate(): Long = vault
        .getRaw(KEY_STORED_DATE)
        .takeIf { it.isNotEmpty() }
        ?.let { iso8601String ->
            runCatching { Json.decodeFromString<Long?>(iso8601String) }
                .getOrElse { error ->
                    SharedLogger.e("Could not parse $KEY_STORED_DATE, value: $iso8601String")
                    null
                }
        } ?: 0L

    companion object {
        private const val KEY_ACCESS_TOKEN = "key.access_token"
        private const val KEY_STORED_DATE = "key.auth_token_stored_date_ms"
        private const val KEY_ACCESS_TOKEN_ORDER_APP = "key.auth_token"
    }
}
