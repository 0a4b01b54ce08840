/*
 * Holds the state and one-shot events for the transition screen. At construction it reads the
 * forced-transition flag from settings, and that flag picks both the asset set shown and what
 * closing does. Clicks set Effect values (close app, close screen, package name) for the UI to act
 * on. The screen reports a failed web launch back, which shows an error through the Subject until
 * it is dismissed.
 */
package com.vellavik.apps.consumables.transition

import com.vellavik.apps.consumables.config.TransitionAssets
import com.vellavik.multiplatform.feature.one_app_transition.OneAppTransitionAssets
import com.vellavik.multiplatform.feature.one_app_transition.OneAppTransitionScreenEvent
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

class OneAppTransitionViewModel constructor(
    appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : SharedViewModel() {
    /**
     * Read once at construction, so later changes to the setting do not affect this instance.
     */
    val isForced: Boolean =
        appSettingsStorage.getUnsafe().features.forceOneAppTransition.enabled
    /**
     * When the chosen config entry is null, a default TransitionAssets() is used instead.
     */
    val oneAppTransitionAssets: OneAppTransitionAssets =
        appConfigProvider.appConfig.featureConfig.let { featureConfig ->
            (
                if (isForced) {
                    featureConfig.oneAppForcedTransitionAssets
                } else {
                    featureConfig.oneAppTransitionAssets
                }
                ) ?: TransitionAssets()
        }

    val closeApp = Effect<Unit>()
    val closeScreen = Effect<Unit>()
    val packageName = Effect<String>()
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    fun onCloseClick() {
        // A forced transition closes the whole app rather than only this screen.
        if (isForced) {
            closeApp.value = Unit
        } else {
            closeScreen.value = Unit
        }
    }

    fun onOpenWebClick() {
        EventLogger.logEvent(
            event = OneAppTransitionScreenEvent.TransitionBannerClick
        )

        packageName.value = "com.vellavik.apps.powertools"
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }
}
