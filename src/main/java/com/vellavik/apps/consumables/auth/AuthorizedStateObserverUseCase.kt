/*
 * Turns changes in the stored auth token into a stream of pairs of token validity and current
 * profile. Each token emission is reduced to its validity. The profile is then read synchronously
 * from the legacy anonymous flag and the Firebase login state, and repeated identical pairs are
 * dropped.
 */
package com.vellavik.apps.consumables.auth

import com.vellavik.apps.consumables.services.AuthStateService
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator
import com.vellavik.common.auth.AuthorizedStateObserver
import com.vellavik.common.extension.zipToPairWith
import com.vellavik.multiplatform.service.auth.AuthToken
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.isValid
import com.vellavik.multiplatform.service.auth.profile.Profile
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.rxObservable

@Singleton
class AuthorizedStateObserverUseCase @Inject constructor(
    private val authTokenStorage: AuthTokenStorage,
    private val authStateService: AuthStateService,
    private val legacyAnonymousAuthenticator: LegacyAnonymousAuthenticator
) : AuthorizedStateObserver {

    override fun observeAuthorizedState(): Observable<Pair<Boolean, Profile>> =
        rxObservable<AuthToken> {
            // Each value the token storage emits is forwarded into the Rx stream (no token as the
            // invalid one), and the stream stays open while the storage flow keeps emitting.
            authTokenStorage.observe().onEach { send(it ?: AuthToken.invalid()) }.collect()
        }.map {
            // Only validity is kept, but the profile is re-read on every token emission, and
            // concatMap keeps the pairs in emission order.
            it.isValid()
        }.concatMap { isValid -> getProfileFlow().map { isValid to it } }.distinctUntilChanged()

    /**
     * fromCallable defers both checks until subscription, so each concatMap run sees the current
     * state.
     */
    private fun getProfileFlow(): Observable<Profile> = Observable.fromCallable {
        val isGuest = legacyAnonymousAuthenticator.isLoggedInAnonymous()
        val isLoggedIn = authStateService.isLoggedInToFirebase()
        // Guest takes precedence: if both checks return true, the result is Guest, not LoggedIn.
        when {
            isGuest -> Profile.Guest
            isLoggedIn -> Profile.LoggedIn("", "", "", "", "")
            else -> Profile.LoggedOut
        }
    }
}
