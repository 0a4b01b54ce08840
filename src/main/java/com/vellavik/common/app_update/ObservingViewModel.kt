/*
 * Waits for the first connected status, then asks the update use case once for the server's
 * verdict. It turns that verdict into a one-shot request for the update screen through
 * showAppUpdateScreen. The chain is attached to the view model, so it ends when the view model
 * does. Failures, including the connectivity stream completing without ever being connected, go to
 * SharedLogger.wtf.
 */
package com.vellavik.common.app_update

import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.AuthorizedStateObserver
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.app_update.AppUpdateScreenConfig
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.service.settings.app_update.AppUpdate
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase
import kotlinx.coroutines.rx2.rxSingle

/**
 * A view model of a first-run screen that asks for the update screen once the device is online
 * and the server reports an update not yet shown (a mandatory one always).
 */
abstract class ObservingViewModel(
    rxConnectivityStatusProvider: RxConnectivityStatusProvider,
    appUpdateUseCase: AppUpdateUseCase,
    protected val authorizedStateObserver: AuthorizedStateObserver,
) : BaseViewModel() {

    val showAppUpdateScreen: Effect<AppUpdateScreenConfig> = Effect()

    init {
        // firstOrError keeps only the first connected emission, so the update check runs at most
        // once per view model however often connectivity flips.
        rxConnectivityStatusProvider.observeConnectivityStatus()
            .filter { it.isConnected() }
            .firstOrError()
            .flatMap { rxSingle { appUpdateUseCase.awaitAppUpdate() } }
            .subscribe({ appUpdate ->
                when (appUpdate.level) {
                    AppUpdate.Level.Mandatory -> showAppUpdateScreen.value = AppUpdateScreenConfig(mandatoryUpdate = true)
                    // An optional update already shown is not offered again, while a mandatory one
                    // is offered whatever its shown flag says.
                    AppUpdate.Level.Optional -> if (!appUpdate.shown) {
                        showAppUpdateScreen.value = AppUpdateScreenConfig(mandatoryUpdate = false)
                    }
                    AppUpdate.Level.None -> Unit
                }
            }, SharedLogger::wtf)
            .attachToViewModel()
    }
}
