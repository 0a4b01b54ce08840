/*
 * Base presenter that registers Rx subscriptions with a ThirtyInch disposable handler and, when
 * built with all three update dependencies, checks for an app update each time a view implementing
 * AppUpdateHandler attaches. The check reads the update state cached in process-lifetime
 * preferences: a cached NONE level stops it, any other cached value is replayed, and with no cache
 * it waits for the first connected status and queries the use case. Each result is saved with
 * shown set to true before the handler sees it. Optional updates therefore prompt once, while
 * mandatory ones prompt on every attach.
 */
package com.vellavik.apps.consumables

import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences
import com.vellavik.common.app_update.AppUpdate
import com.vellavik.common.app_update.AppUpdateHandler
import com.vellavik.common.app_update.AppUpdateUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import net.grandcentrix.thirtyinch.TiPresenter
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler
import timber.log.Timber

open class TiBasePresenter<V : TiBaseView>
constructor(private val connectivityStatusProvider: RxConnectivityStatusProvider? = null,
            private val processLifetimePreferences: ProcessLifeTimePreferences? = null,
            private val appUpdateUseCase: AppUpdateUseCase? = null) : TiPresenter<V>() {

    // App updates are only checked when all required dependencies were supplied
    private val canObserveAppUpdates
            = connectivityStatusProvider != null && processLifetimePreferences != null && appUpdateUseCase != null

    /**
     * Exposed as a plain field so Java subclasses can reach the helper directly.
     */
    @JvmField
    protected val mRxHelper: RxTiPresenterDisposableHandler = RxTiPresenterDisposableHandler(this)

    protected fun manageDisposable(disposable: Disposable): Disposable {
        return mRxHelper.manageDisposable(disposable)
    }

    /**
     * Disposables registered here are disposed when the view detaches, unlike those from
     * manageDisposable, which live until the presenter is destroyed.
     */
    protected fun manageViewDisposable(disposable: Disposable): Disposable {
        return mRxHelper.manageViewDisposable(disposable)
    }

    override fun attachView(view: V) {
        super.attachView(view)

        if (canObserveAppUpdates && view is AppUpdateHandler)
            observeAppUpdate(view)
    }

    private fun observeAppUpdate(handler: AppUpdateHandler) {
        val prefs = requireNotNull(processLifetimePreferences)
        val appUpdateFromPrefs = prefs.appUpdate
        // A null level (no cache) does not match NONE, so the query still runs.
        if (appUpdateFromPrefs?.level == AppUpdate.Level.NONE)
            return

        // The result is stored (as shown) before the handler is called, so later attaches reuse it
        // instead of querying again, and offer an optional update only once.
        val request = createAppUpdateRequest()
                .doOnSuccess { appUpdate -> prefs.appUpdate = appUpdate.copy(shown = true) }
                .subscribe({ appUpdate ->
                    when (appUpdate.level) {
                        // First fetch: the handler gets the unsaved value with shown false, so it
                        // shows; later attaches replay the saved copy with shown true and skip.
                        AppUpdate.Level.OPTIONAL -> if (!appUpdate.shown) handler.showAppUpdateScreen(isMandatory = false)
                        AppUpdate.Level.MANDATORY -> handler.showAppUpdateScreen(isMandatory = true)
                        else -> { /* no-op */ }
                    }
                }, {error -> Timber.e(error)})

        // A detach before connectivity arrives cancels the query, so the next attach retries.
        manageViewDisposable(request)
    }

    // Uses the cached update state if present, otherwise waits for connectivity and queries it
    private fun createAppUpdateRequest(): Single<AppUpdate> {
        val connectivityStatusProvider = requireNotNull(connectivityStatusProvider)
        val appUpdateUseCase = requireNotNull(appUpdateUseCase)
        val prefs = requireNotNull(processLifetimePreferences)
        return if (prefs.appUpdate == null) {
            // If the status stream completes without a connected value, firstOrError emits an
            // error that the subscriber logs.
            connectivityStatusProvider.observeConnectivityStatus()
                    .filter { connectivityStatus -> connectivityStatus.isConnected() }
                    .flatMapSingle { appUpdateUseCase.getAppUpdateState() }
                    .firstOrError()
        } else
            Single.just(prefs.appUpdate!!)
    }
}
