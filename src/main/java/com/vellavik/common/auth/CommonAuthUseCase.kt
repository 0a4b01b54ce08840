/*
 * Fetches the login type for a culture from CommonApi and stores it in the preferences under one
 * fixed key. getCachedLoginType can later read the last fetched answer without the network.
 */
package com.vellavik.common.auth

import com.vellavik.common.auth.login.LoginTypeResponse.LoginType
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Which login a culture uses: asked from the server and remembered, so screens without a network
 * call (logout, profile, push contact) can go by the last answer.
 */
class CommonAuthUseCase(
    private val commonApi: CommonApi,
    private val preferenceManager: PreferenceManager
) {

    /**
     * The value is written only on success, so a failed call leaves the previously cached type in
     * place.
     */
    fun getFreshLoginType(culture: String): Single<LoginType> =
        commonApi.getLoginType(culture)
            .map { it.loginType }
            .doOnSuccess { preferenceManager.write(KEY_LOGIN_TYPE, it) }

    /**
     * Empty when no login type was fetched yet.
     */
    fun getCachedLoginType(): Maybe<LoginType> =
        Maybe.fromCallable { preferenceManager.read(KEY_LOGIN_TYPE, LoginType::class.java) }

    private companion object {
        const val KEY_LOGIN_TYPE = "key.login_type"
    }
}
