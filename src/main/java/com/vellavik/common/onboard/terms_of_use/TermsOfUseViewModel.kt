/*
 * Takes every value once, at construction: the locale from the shared onboarding state, and the
 * terms resource and dialog subtitle from the app config. It then holds the dialog's visibility as
 * Compose state, which the disagree and dismiss handlers set and clear.
 */
package com.vellavik.common.onboard.terms_of_use

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.onboard.CommonOnboardStateUseCase
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.resources.StringResFormat
import javax.inject.Inject

/**
 * The terms of use step of onboarding: the terms page in the chosen catalog locale. Agreeing ends
 * onboarding (the onboard view model stores it); disagreeing only explains that the terms are
 * needed.
 */
class TermsOfUseViewModel @Inject constructor(
    appConfig: AppConfig.Provider,
    onboardStateUseCase: CommonOnboardStateUseCase,
) : BaseViewModel() {

    /**
     * Read at creation, so it reflects the region chosen before this step was reached.
     */
    val locale: String = onboardStateUseCase.state.selectedRegion.catalogLocale
    val termsRawRes: Int = appConfig.appConfig.featureConfig.termsOfServiceAsset.androidResource
    val termsNotAgreedSubtitle: StringResFormat = appConfig.appConfig.featureConfig.onboardingAssets.termsNotAgreedSubtitle

    /**
     * Starts hidden, and only `onDisagreeClick` shows it.
     */
    var termsNotAgreedDialogVisible by mutableStateOf(false)
        private set

    fun onDisagreeClick() {
        termsNotAgreedDialogVisible = true
    }

    fun onTermsNotAgreedDialogDismiss() {
        termsNotAgreedDialogVisible = false
    }
}
