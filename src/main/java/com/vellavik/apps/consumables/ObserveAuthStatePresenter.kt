/*
 * Presenter base that watches the authorization state for as long as its view is attached. On
 * attach it subscribes on the IO scheduler and waits until the user is first seen as authorized.
 * It then reports the first unauthorized value that doesn't belong to a pending logout, and stops.
 * manageViewDisposable ties the subscription to the view, so detaching cancels it. The secondary
 * constructor sets isAuthorizationRequired to true.
 */
package com.vellavik.apps.consumables

import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.common.app_update.AppUpdateUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import io.reactivex.Scheduler
import timber.log.Timber

/**
 * Presenter of a screen that needs the user's authorization: while its view is attached, a sign-out
 * (authorized, then no longer) sends the view away ([ObserveAuthStateView.onLoggedOut]). Screens open
 * to everyone pass false for isAuthorizationRequired.
 */
open class ObserveAuthStatePresenter<V : ObserveAuthStateView> @JvmOverloads constructor(
    private val isAuthorizationRequired: Boolean,
    @JvmField protected val mAuthStateService: AuthStateService,
    @JvmField protected val mIoScheduler: Scheduler,
    @JvmField protected val mMainThreadScheduler: Scheduler,
    connectivityStatusProvider: RxConnectivityStatusProvider? = null,
    processLifetimePreferences: ProcessLifeTimePreferences? = null,
    appUpdateUseCase: AppUpdateUseCase? = null
) : TiBasePresenter<V>(connectivityStatusProvider, processLifetimePreferences, appUpdateUseCase) {

    @JvmOverloads
    constructor(
        authStateService: AuthStateService,
        ioScheduler: Scheduler,
        mainThreadScheduler: Scheduler,
        connectivityStatusProvider: RxConnectivityStatusProvider? = null,
        processLifetimePreferences: ProcessLifeTimePreferences? = null,
        appUpdateUseCase: AppUpdateUseCase? = null
    ) : this(true, authStateService, ioScheduler, mainThreadScheduler, connectivityStatusProvider,
        processLifetimePreferences, appUpdateUseCase)

    override fun onAttachView(view: V) {
        super.onAttachView(view)
        // With false nothing is observed, so this presenter never calls onLoggedOut.
        if (!isAuthorizationRequired) return
        // skipWhile drops leading false values, so a screen opened while signed out isn't sent
        // away at once. For example, the sequence false, true, false yields only the last false.
        // firstElement then ends the stream after one report, and errors are only logged.
        manageViewDisposable(
            mAuthStateService.observeIsAuthorized()
                .skipWhile { authorized -> !authorized }
                // A sign-out of the app's own logout (pending) is left to it: it leaves once all is cleared.
                .filter { authorized -> !authorized && !mAuthStateService.isLogoutPending }
                .firstElement()
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe({ sendToView { it.onLoggedOut() } }, { Timber.e(it) })
        )
    }
}
