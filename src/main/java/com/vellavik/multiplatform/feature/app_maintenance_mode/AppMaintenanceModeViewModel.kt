/*
 * Drives the maintenance screen: it logs a screen event on creation, signals the view to close the
 * app, and resolves a localized maintenance web URL for the view to open. The view observes the
 * closeApp and showWebUrl effects and the loading and mainErrorDialogType subjects. If opening the
 * link fails, the view reports back through onWebLinkLaunchFail, and dismissing the dialog resets
 * the error to None.
 */
package com.vellavik.multiplatform.feature.app_maintenance_mode

import com.vellavik.multiplatform.feature.region.RegionUtils
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

class AppMaintenanceModeViewModel(
    appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val getWebViewUseCase: GetWebViewUseCase = SharedGetWebViewUseCase()
) : SharedViewModel(), HandlesLoading {

    /**
     * Handed to launch in onOpenWebClick as the loading state for the URL lookup.
     */
    override val loading = Subject(false)
    // Resources
    val appMaintenanceModeAssets = appConfigProvider.appConfig.featureConfig.appMaintenanceModeAssets

    // Events
    val closeApp = Effect<Unit>()
    val showWebUrl = Effect<String>()
    /**
     * None means no dialog is shown; failures set it and onMainErrorDialogDismiss clears it.
     */
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    init {
        EventLogger.logEvent(AppMaintenanceModeScreenEvent.MaintenanceMode)
    }

    // ---- Public events ----
    fun onCloseClick() {
        closeApp.value = Unit
    }

    fun onOpenWebClick() {
        // OpenWeb is logged only after showWebUrl is set, so if reading settings or the URL lookup
        // throws, neither happens and catchError turns the exception into a dialog type instead.
        launch(action = {
            val currentRegionLocale = RegionUtils.getPhoneLocale()
            val appSettings = appSettingsStorage.get()
            // Prefer the catalog locale from settings, fall back to the phone locale
            val catalogLocale = appSettings.catalogLocale.takeIf { it.isNotEmpty() } ?: currentRegionLocale
            showWebUrl.value = getWebViewUseCase.getWebViewUrl(WebViewName.Maintenance, catalogLocale)
            EventLogger.logEvent(AppMaintenanceModeScreenEvent.OpenWeb)
        }, catchError = {
            mainErrorDialogType.value = MainErrorType(it)
        }, loading = loading)
    }

    /**
     * Called by the view when it cannot launch the URL it received through showWebUrl.
     */
    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

}
