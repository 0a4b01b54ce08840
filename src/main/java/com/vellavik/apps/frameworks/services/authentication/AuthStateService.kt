package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/**
 * The authentication state of the older screens: the login server's OpenID flow, the anonymous
 * (client credentials) login and the Firebase login that follows either.
 */
interface AuthStateService : com.vellavik.apps.consumables.services.AuthStateService {

    fun isLoggedInAnonymous(): Boolean

    /**
     * False when the OAuth configuration is unusable; a changed configuration drops the stored
     * authorization.
     */
    fun validateOAuthConfig(): Boolean

    /**
     * Loads the login server's OpenID configuration; emits true once it is stored.
     */
    fun fetchConfigFromUrl(): Single<Boolean>

    fun buildAuthorizationRequest(): AuthorizationRequest

    fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?)

    fun getAuthorizationCode(response: AuthorizationResponse): String?

    fun performOpenIdTokenRequest(response: AuthorizationResponse?): Single<Boolean>

    fun performAnonymousLogin(): Single<Boolean>

    fun requestFirebaseCustomToken(): Single<FirebaseCustomToken>

    fun performFirebaseCustomTokenLogin(token: FirebaseCustomToken): Single<Boolean>

    /**
     * Subscribes to the source once the tokens are fresh.
     */
    fun <T : Any> withFreshTokens(source: Observable<T>): Observable<T>

    fun <T : Any> withFreshTokens(source: Single<T>): Single<T>

    fun withFreshTokens(source: Completable): Completable
}
