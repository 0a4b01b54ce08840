/*
 * Backs an onboarding screen where the user decides whether to share data. Construction reads the
 * onboarding assets from the app config and builds an InitializedModel from the onboarding state's
 * current share-data flag. That inner model holds the checkbox and confirmation-dialog state,
 * writes every committed change through onboardStateUseCase.update, and fetches the privacy-policy
 * URL. Fetch failures and link-launch failures both land in mainErrorDialogType, which the outer
 * class owns.
 */
package com.vellavik.common.onboard.we_need_you

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.onboard.CommonOnboardStateUseCase
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class WeNeedYouViewModel @Inject constructor(
    appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    internal val onboardStateUseCase: CommonOnboardStateUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
) : BaseViewModel() {
    val onboardingAssets: OnboardingAssets =
        appConfigProvider.appConfig.featureConfig.onboardingAssets

    /**
     * Null only during construction, because init assigns it straight away.
     */
    val initializedModel: MutableState<InitializedModel?> = mutableStateOf(null)
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    init {
        initializedModel.value = InitializedModel(
            shareDate = onboardStateUseCase.state.shareData,
        )
    }

    /**
     * A failed link launch has no throwable to map, so it shows the generic Unknown error;
     * dismissing resets it to None.
     */
    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.Unknown
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * Inner so it can reach the outer use case, the shared error state and attachToViewModel.
     */
    inner class InitializedModel(shareDate: Boolean) {

        val shareDataChecked: MutableState<Boolean> = mutableStateOf(shareDate)
        val turnOffDataCollectionDialogVisible: MutableState<Boolean> = mutableStateOf(false)

        init {
            // Writes the current share-data flag back into the onboarding state
            onboardStateUseCase.update {
                copy(
                    shareData = shareData
                )
            }
        }

        val showWebUrl: MutableState<String?> = mutableEffectOf()

        /**
         * Turning sharing off is not applied here. From true with false passed in, only the dialog
         * opens and the checkbox stays true until onTurnOffClick. Turning it on, or passing the
         * current value, is stored directly.
         */
        fun onShareDataCheckedChange(checked: Boolean) {
            if (shareDataChecked.value && !checked) {
                turnOffDataCollectionDialogVisible.value = true
            } else {
                shareDataChecked.value = checked
                onboardStateUseCase.update {
                    copy(
                        shareData = checked
                    )
                }
            }
        }

        /**
         * The locale is read at click time. Errors are logged and then shown as a MainErrorType
         * dialog, and the subscription goes through attachToViewModel.
         */
        fun onLearnMoreClick() {
            rxSingle {
                getWebViewUseCase.getWebViewUrl(
                    viewName = WebViewName.PrivacyPolicy,
                    locale = onboardStateUseCase.state.selectedRegion.catalogLocale
                )
            }
                .doOnError(SharedLogger::e)
                .subscribe(
                    { url ->
                        showWebUrl.value = url
                    }, { throwable ->
                        mainErrorDialogType.value = MainErrorType(throwable)
                    }
                )
                .attachToViewModel()
        }

        /**
         * Declining keeps sharing on; only the dialog closes.
         */
        fun onKeepSharingClick() {
            turnOffDataCollectionDialogVisible.value = false
        }

        /**
         * Confirms the turn-off in both the local checkbox and the shared onboarding state before
         * closing the dialog.
         */
        fun onTurnOffClick() {
            shareDataChecked.value = false
            onboardStateUseCase.update {
                copy(
                    shareData = false
                )
            }
            turnOffDataCollectionDialogVisible.value = false
        }

        fun onTurnOffDataCollectionDismiss() {
            turnOffDataCollectionDialogVisible.value = false
        }
    }
}
