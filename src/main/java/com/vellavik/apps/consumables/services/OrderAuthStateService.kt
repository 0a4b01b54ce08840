/*
 * Reports and changes the order flow's sign-in state by turning coroutine storage and Firebase
 * login calls into blocking or RxJava results. Authorization comes from the stored auth token, and
 * Firebase sign-in comes from the current FirebaseAuth user. Both login paths first save the
 * current permission agreements, then run the login use case on the io scheduler and emit true
 * when it completes. Logout signs out and clears local data unless the legacy authenticator
 * reports an anonymous session.
 */
package com.vellavik.apps.consumables.services

import com.vellavik.apps.consumables.utils.OrderOneShotPreferences
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.utils.RxUtils
import com.vellavik.common.extension.blockingGetUnwrapped
import com.vellavik.firebase.FirebaseLoginUseCase
import com.vellavik.multiplatform.service.auth.AuthToken
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.isValid
import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.google.firebase.auth.FirebaseAuth

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxObservable

@Singleton
class OrderAuthStateService @Inject constructor(
    private val authTokenStorage: AuthTokenStorage,
    private val legacyAnonymousAuthenticator: LegacyAnonymousAuthenticator,
    private val firebaseLoginUseCase: FirebaseLoginUseCase,
    private val god: God,
    private val oneShotPreferences: OrderOneShotPreferences,
    private val cartUseCase: CartUseCase,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val ecommerceSessionIdStorage: EcommerceSessionIdStorage
) : AuthStateService {

    private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Blocks the calling thread until storage answers; only an absent token gives false, and a
     * stored token counts even when it is not valid.
     */
    override fun isAuthorized(): Boolean = rxMaybe { authTokenStorage.get() }.blockingGetUnwrapped() != null

    override fun isLoggedInToFirebase(): Boolean = firebaseAuth.currentUser?.uid != null

    override fun isLogoutPending(): Boolean = oneShotPreferences.isLogoutPending

    override fun setLogoutPending(isPending: Boolean) {
        oneShotPreferences.isLogoutPending = isPending
    }

    override fun observeIsAuthorized(): Observable<Boolean> {
        return rxObservable<AuthToken> {
            // A null token becomes AuthToken.invalid() because RxJava 2 streams cannot carry null;
            // distinctUntilChanged then emits only when validity flips, so two valid tokens in a
            // row give a single true.
            authTokenStorage.observe().onEach { send(it ?: AuthToken.invalid()) }.collect()
        }.map { it.isValid() }.distinctUntilChanged()
    }

    override fun performFirebaseAnonymousLogin(): Single<Boolean> {
        return rxCompletable {
            // Store the current permission agreements before signing in
            appSettingsStorage.update(false) { part, settings -> part.put(settings.permissionAgreements) }
            firebaseLoginUseCase.loginAsGuest()
        }
            .toSingle { true }
            .compose(RxUtils.applySchedulerToSingle(Schedulers.io()))
    }

    override fun performFirebaseCustomTokenLogin(): Single<Boolean> {
        return rxCompletable {
            // Store the current permission agreements before signing in
            appSettingsStorage.update(false) { part, settings -> part.put(settings.permissionAgreements) }
            firebaseLoginUseCase.login()
        }
            .toSingle { true }
            .compose(RxUtils.applySchedulerToSingle(Schedulers.io()))
    }

    override fun performLogout() {
        // For legacy anonymous sessions nothing is signed out or cleared.
        if (!legacyAnonymousAuthenticator.isLoggedInAnonymous()) {
            // The caller's thread is blocked until every step finishes in order; if one throws,
            // the later steps do not run.
            runBlocking {
                firebaseAuth.signOut()
                cartUseCase.clearLocalCartAndPaymentInfo()
                shoppingListUseCase.clearLocalShoppingList()
                god.removeUserPreferences()
            }
        }
    }
}
