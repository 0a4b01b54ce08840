/*
 * Answers the AuthStateService questions for the newer login from the token held by
 * AuthTokenUseCase, and runs the Firebase sign-in that follows it. Authorization is read on demand
 * and blocks the caller. observeIsAuthorized starts each subscriber from that reading, then
 * follows the values performLogout pushes into the shared subject. The Firebase custom-token login
 * takes two steps: the token is fetched from the API, then handed to FirebaseAuthService.
 */
package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.multiplatform.service.auth.AuthToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The newer login's state (STS4): the app's own e-mail and password login stores its tokens in
 * [authTokenUseCase]; the network clients' interceptor and authenticator keep them fresh. The
 * Firebase login follows with the custom token the API hands out for the stored login.
 */
class STS4AuthStateService(
    private val authTokenUseCase: AuthTokenUseCase,
    private val legacyAuthStateUseCase: LegacyAuthStateUseCase,
    private val firebaseAuthService: FirebaseAuthService,
    private val firebaseTokenService: VellavikFirebaseTokenService,
    private val authPreferences: AuthPreferences
) : com.vellavik.apps.consumables.services.AuthStateService {

    // Changes after the first answer (a subscriber starts from the stored token, not an earlier logout's false).
    private val authorized = PublishSubject.create<Boolean>()

    override fun isAuthorized(): Boolean {
        // rxMaybe runs the suspending get in a coroutine and blockingGet waits on the calling
        // thread, giving null when no token is stored.
        val token = rxMaybe { authTokenUseCase.get() }.blockingGet()
        // A stored invalid marker token counts as not authorized, just like no token.
        return token != null && token != AuthToken.invalid()
    }

    override fun isLoggedInToFirebase(): Boolean = firebaseAuthService.isUserLoggedIn

    override fun isLogoutPending(): Boolean = authPreferences.isLogoutPending

    override fun setLogoutPending(logoutPending: Boolean) {
        authPreferences.isLogoutPending = logoutPending
    }

    /**
     * fromCallable reads the token again at each subscription. distinctUntilChanged drops a pushed
     * value equal to the last one, so logging out while already logged out emits nothing.
     */
    override fun observeIsAuthorized(): Observable<Boolean> =
        authorized.startWith(Observable.fromCallable { isAuthorized() }).distinctUntilChanged()

    fun requestFirebaseCustomToken(): Single<FirebaseCustomToken> = firebaseTokenService.firebaseCustomToken

    fun performFirebaseCustomTokenLogin(token: FirebaseCustomToken): Single<Boolean> =
        firebaseAuthService.loginCustomToken(token.token)

    /**
     * The API call must succeed first; its failure fails the Single before Firebase is asked.
     */
    override fun performFirebaseCustomTokenLogin(): Single<Boolean> =
        requestFirebaseCustomToken().flatMap { performFirebaseCustomTokenLogin(it) }

    override fun performFirebaseAnonymousLogin(): Single<Boolean> = firebaseAuthService.loginAnonymously()

    /**
     * Drops the tokens of both logins on this device and signs out of Firebase.
     */
    override fun performLogout() {
        // The tokens are cleared before Firebase is signed out, and isAuthorized is read last, so
        // the pushed value reflects the emptied store.
        authTokenUseCase.clearAuthToken().blockingAwait()
        legacyAuthStateUseCase.clear()
        // onErrorComplete swallows a failing Firebase sign-out, so logout still finishes and
        // observers are still told.
        firebaseAuthService.logout().onErrorComplete().blockingAwait()
        authorized.onNext(isAuthorized())
    }

    // The interceptor refreshes the token on each call, so the source runs as it is.
    fun <T : Any> withFreshTokens(source: Observable<T>): Observable<T> = source

    fun <T : Any> withFreshTokens(source: Single<T>): Single<T> = source

    fun withFreshTokens(source: Completable): Completable = source
}
