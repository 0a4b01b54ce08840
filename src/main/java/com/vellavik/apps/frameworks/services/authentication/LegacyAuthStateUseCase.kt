/*
 * Reads and resets the older login's state kept in AuthPreferences. It counts as authorized when
 * the stored AppAuth state says so, and as anonymous whenever an anonymous token is stored.
 */
package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import net.openid.appauth.AuthState

/**
 * The stored state of the login server's flow (STS3): the OpenID authorization and the anonymous
 * access token.
 */
class LegacyAuthStateUseCase(private val authPreferences: AuthPreferences) {

    fun isAuthorized(): Boolean = authPreferences.oAuthState.isAuthorized

    fun isLoggedInAnonymous(): Boolean = authPreferences.anonymousAccessToken != null

    /**
     * Drops the authorization and the anonymous token; the fetched server configuration stays.
     */
    fun clear() {
        val configuration = authPreferences.oAuthState.authorizationServiceConfiguration
        // The new AuthState keeps only the configuration, so the next login can reuse it without
        // fetching it again.
        authPreferences.oAuthState = configuration?.let { AuthState(it) } ?: AuthState()
        authPreferences.removeAnonymousAccessToken()
    }
}
