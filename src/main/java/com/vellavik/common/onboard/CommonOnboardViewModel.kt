/*
 * Drives the onboarding flow. On creation it loads the region list and the stored app settings
 * together and uses them to seed CommonOnboardStateUseCase. Only after that does it publish an
 * InitializedModel for the UI. The model holds the current screen and moves it forward or back
 * through OnboardRouteNavigation. It saves each screen's choices to AppSettingsStorage before
 * advancing. It signals the UI through one-shot effects: FAB type, scrolling, closing with an
 * activity result, and web resource preloading. Model methods read onboardStateUseCase.state, so
 * initializedModel stays null until initialize has run.
 */
package com.vellavik.common.onboard

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.vellavik.common.app_update.ObservingViewModel
import com.vellavik.common.auth.AuthorizedStateObserver
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.extension.zipToPairWith
import com.vellavik.common.onboard.country.OnboardCountryScreen
import com.vellavik.common.onboard.language.LanguageScreen
import com.vellavik.common.onboard.terms_of_use.TermsOfUseScreen
import com.vellavik.common.onboard.we_need_you.WeNeedYouScreen
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.onboard.OnboardScreenEvent
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.settings.AppSettings
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase
import com.vellavik.multiplatform.utils.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

class CommonOnboardViewModel @Inject constructor(
    rxConnectivityStatusProvider: RxConnectivityStatusProvider,
    appUpdateUseCase: AppUpdateUseCase,
    authorizedStateObserver: AuthorizedStateObserver,
    regionListUseCase: RegionListUseCase,
    private val onboardStateUseCase: CommonOnboardStateUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val appConfigProvider: AppConfig.Provider,
) : ObservingViewModel(
    rxConnectivityStatusProvider = rxConnectivityStatusProvider,
    appUpdateUseCase = appUpdateUseCase,
    authorizedStateObserver = authorizedStateObserver
) {

    /**
     * Null until the combined load succeeds; a failure anywhere in that chain is only logged, and
     * the UI never receives a model.
     */
    var initializedModel by mutableStateOf<InitializedModel?>(null)
        private set

    /**
     * Pairs the terms-of-service Android resource id with the selected region's catalog locale; it
     * is set only when navigation lands on WeNeedYouScreen, so the web content can load ahead of
     * time.
     */
    val loadWebResource: Effect<Pair<Int, String>> = Effect()

    init {
        // Both sources are zipped into one pair. initialize runs in doOnSuccess, so the use case
        // is seeded before the success callback creates the model.
        regionListUseCase.getRegionList().zipToPairWith(
            rxSingle<AppSettings> {
                appSettingsStorage.get()
            }
        ).doOnSuccess { (regions, settings) ->
            onboardStateUseCase.initialize(
                regions = regions,
                allSharingPermissionsAgreed = settings.permissionAgreements.allSharingPermissionsAgreed
            )
        }.subscribe(
            { initializedModel = InitializedModel() },
            SharedLogger::wtf
        ).attachToViewModel()
    }

    inner class InitializedModel {

        /**
         * The flow always starts on the country screen.
         */
        var navigationState by mutableStateOf<OnboardRouteNavigation>(OnboardCountryScreen)
            private set

        val changeFabType = mutableEffectOf<CommonFabType>(CommonFabType.Next())
        val scrollDown = mutableEffectOf<Unit>()
        val closeScreen = mutableEffectOf<Int?>()

        /**
         * Each screen's choices are written to settings before advancing. On TermsOfUseScreen the
         * FAB only scrolls the terms down and returns without advancing, so leaving that screen
         * goes through onAgreeClick.
         */
        fun onFabClick() {
            launch(
                {
                    when (navigationState) {
                        WeNeedYouScreen -> {
                            // The share toggle is saved into the permission agreements; the
                            // analytics event is logged only when sharing is on.
                            val isSharingEnabled = onboardStateUseCase.state.shareData
                            appSettingsStorage.update { store, settings ->
                                store.put(settings.permissionAgreements.toggleAllSharingPermissions(isSharingEnabled))
                            }
                            if (isSharingEnabled) {
                                EventLogger.logEvent(OnboardScreenEvent.ShareDataToggleEnabled)
                            }
                        }

                        // Country and language screens both store the catalog locale of the
                        // currently selected region.
                        OnboardCountryScreen, LanguageScreen -> appSettingsStorage.update { store, _ ->
                            store.put(onboardStateUseCase.state.selectedRegion.catalogLocale)
                        }

                        TermsOfUseScreen -> {
                            scrollDown.value = Unit
                            toggleFabEffect()
                            preloadWebView()
                            return@launch
                        }
                    }
                    // The next screen is computed from the current state; then the FAB type and
                    // the preload are re-evaluated against that new screen.
                    navigationState = navigationState.nextNavigation(onboardStateUseCase.state)
                    toggleFabEffect()
                    preloadWebView()
                }, SharedLogger::wtf
            )
        }

        /**
         * Synchronous, and it writes nothing to settings. When there is no earlier screen, the
         * navigation yields CloseScreen and the activity is asked to close with RESULT_CANCELED.
         */
        fun onBackClick() {
            val backNavigation = navigationState.backNavigation(onboardStateUseCase.state)
            if (backNavigation == OnboardRouteNavigation.CloseScreen) {
                closeScreen.value = Activity.RESULT_CANCELED
            } else {
                navigationState = backNavigation
                toggleFabEffect()
            }
        }

        fun onAgreeClick() {
            launch(
                {
                    // Agreeing to the terms stores the privacy policy agreement (what the splash
                    // checks). The screen closes with RESULT_OK after the write completes.
                    appSettingsStorage.update { store, settings ->
                        store.put(settings.permissionAgreements.copy(privacyPolicy = true))
                    }
                    closeScreen.value = Activity.RESULT_OK
                }, SharedLogger::wtf
            )
        }

        /**
         * After 375 ms the FAB type is derived from navigationState as it is then, not when
         * called. Rapid taps therefore settle on the latest screen: ScrollDown for
         * TermsOfUseScreen, Next for any other.
         */
        private fun toggleFabEffect() {
            viewModelScope.launch {
                delay(375)
                changeFabType.value =
                    if (navigationState == TermsOfUseScreen) {
                        CommonFabType.ScrollDown()
                    } else {
                        CommonFabType.Next()
                    }
            }
        }

        private fun preloadWebView() {
            // On any other screen no web resource is emitted.
            if (navigationState == WeNeedYouScreen) {
                val catalogLocale = onboardStateUseCase.state.selectedRegion.catalogLocale
                val termsOfServiceAsset = appConfig.featureConfig.termsOfServiceAsset
                loadWebResource.value = termsOfServiceAsset.androidResource to catalogLocale
            }
        }
    }

    /**
     * Read through the provider on every access, so the preload uses the config current at that
     * moment.
     */
    private val appConfig: AppConfig
        get() = appConfigProvider.appConfig
}
