/*
 * Sends every AuthStateService call to either the STS4 service or the legacy one, choosing again
 * on each call from the cached login type. Calls the two services share go through current. The
 * browser login's steps and the anonymous checks always go to the legacy service, whatever the
 * type. Because the choice is made per call, a change of the cached type between two calls, such
 * as observeIsAuthorized and a later performLogout, sends them to different services.
 */
package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.auth.login.LoginTypeResponse.LoginType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/**
 * Answers for the login the culture uses (the login type last fetched): the newer STS4 login or
 * the older STS3 one. The browser login's steps (OpenID configuration, authorization, code
 * exchange, anonymous client login) exist only in the older flow.
 */
class SelectorAuthStateService(
    private val authUseCase: CommonAuthUseCase,
    private val legacyAuthStateService: LegacyAuthStateService,
    private val sts4AuthStateService: STS4AuthStateService
) : AuthStateService {

    /**
     * blockingGet waits on the calling thread for the cached type. Any answer other than STS4
     * counts as the older login.
     */
    private val isSts4: Boolean
        get() = authUseCase.getCachedLoginType().blockingGet() == LoginType.STS4

    /**
     * Typed as the consumables interface both services implement, so only that interface's members
     * can be forwarded through it.
     */
    private val current: com.vellavik.apps.consumables.services.AuthStateService
        get() = if (isSts4) sts4AuthStateService else legacyAuthStateService

    override fun isAuthorized(): Boolean = current.isAuthorized()

    override fun isLoggedInToFirebase(): Boolean = current.isLoggedInToFirebase()

    override fun isLogoutPending(): Boolean = current.isLogoutPending()

    override fun setLogoutPending(logoutPending: Boolean) = current.setLogoutPending(logoutPending)

    override fun performFirebaseCustomTokenLogin(): Single<Boolean> = current.performFirebaseCustomTokenLogin()

    override fun performFirebaseAnonymousLogin(): Single<Boolean> = current.performFirebaseAnonymousLogin()

    override fun observeIsAuthorized(): Observable<Boolean> = current.observeIsAuthorized()

    override fun performLogout() = current.performLogout()

    /**
     * Only the older login's anonymous token is checked, even when STS4 is the login in use.
     */
    override fun isLoggedInAnonymous(): Boolean = legacyAuthStateService.isLoggedInAnonymous()

    override fun validateOAuthConfig(): Boolean = legacyAuthStateService.validateOAuthConfig()

    override fun fetchConfigFromUrl(): Single<Boolean> = legacyAuthStateService.fetchConfigFromUrl()

    override fun buildAuthorizationRequest(): AuthorizationRequest = legacyAuthStateService.buildAuthorizationRequest()

    override fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?) =
        legacyAuthStateService.updateAfterAuthorization(response, exception)

    override fun getAuthorizationCode(response: AuthorizationResponse): String? =
        legacyAuthStateService.getAuthorizationCode(response)

    override fun performOpenIdTokenRequest(response: AuthorizationResponse?): Single<Boolean> =
        legacyAuthStateService.performOpenIdTokenRequest(response)

    override fun performAnonymousLogin(): Single<Boolean> = legacyAuthStateService.performAnonymousLogin()

    /**
     * Spelled out with isSts4 because STS4AuthStateService declares these without override, so
     * they are not on the interface that current is typed as.
     */
    override fun requestFirebaseCustomToken(): Single<FirebaseCustomToken> =
        if (isSts4) sts4AuthStateService.requestFirebaseCustomToken()
        else legacyAuthStateService.requestFirebaseCustomToken()

    override fun performFirebaseCustomTokenLogin(token: FirebaseCustomToken): Single<Boolean> =
        if (isSts4) sts4AuthStateService.performFirebaseCustomTokenLogin(token)
        else legacyAuthStateService.performFirebaseCustomTokenLogin(token)

    /**
     * The login type is read once, when the wrapper is built, not when the returned source is
     * later subscribed.
     */
    override fun <T : Any> withFreshTokens(source: Observable<T>): Observable<T> =
        if (isSts4) sts4AuthStateService.withFreshTokens(source) else legacyAuthStateService.withFreshTokens(source)

    override fun <T : Any> withFreshTokens(source: Single<T>): Single<T> =
        if (isSts4) sts4AuthStateService.withFreshTokens(source) else legacyAuthStateService.withFreshTokens(source)

    override fun withFreshTokens(source: Completable): Completable =
        if (isSts4) sts4AuthStateService.withFreshTokens(source) else legacyAuthStateService.withFreshTokens(source)
}
