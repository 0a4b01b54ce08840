package com.vellavik.common.auth

import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * The app's token store, the newer login's own (SharedAuthTokenStorage) so that both see the same
 * login; it also reads what [preferenceManager] kept in the same secure preferences under the
 * app's older key. The refresh use case, the authenticator and the auth interceptor read and
 * write it.
 */
class AuthTokenUseCase(
    private val preferenceManager: PreferenceManager
) : AuthTokenStorage by SharedAuthTokenStorage {

    /**
     * Drops the stored token: the STS4 logout on this device.
     */
    fun clearAuthToken(): Completable = rxCompletable { clear() }
}
