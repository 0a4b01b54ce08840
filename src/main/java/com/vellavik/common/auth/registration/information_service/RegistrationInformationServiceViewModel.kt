/*
 * Keeps the advertising-consent choice for its screen and for the shared registration state, and
 * turns clicks on the legal links into a privacy-policy URL for the screen to open. Consent is
 * optional: Next moves on whatever its value. Failures, whether fetching the URL or launching it,
 * go into one error dialog type that stays set until dismissed.
 */
package com.vellavik.common.auth.registration.information_service

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.feature.registration.RegistrationScreenEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainErrorType
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * The information service step: whether the user wants to be informed (advertising consent), with
 * links to the data protection pages in the language chosen for the registration.
 */
class RegistrationInformationServiceViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
) : BaseViewModel() {

    /**
     * Fixed at construction to the catalog locale of the country chosen earlier, or to the
     * device's language tag when none is set.
     */
    val userLocale: MutableState<String> =
        mutableStateOf(stateUseCase.state.regionSelected?.catalogLocale ?: Locale.getDefault().toLanguageTag())
    val informed: MutableState<Boolean> = mutableStateOf(stateUseCase.state.getInformed)
    /**
     * None keeps the error dialog hidden.
     */
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    val showWebLink: MutableState<String?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()

    /**
     * Each toggle updates the screen, the shared state and analytics, so every change is logged,
     * not only the final value.
     */
    fun onInformedCheck(checked: Boolean) {
        informed.value = checked
        stateUseCase.update { copy(getInformed = checked) }
        EventLogger.logEvent(RegistrationScreenEvent.MarketingConsentToggle(checked))
    }

    fun onNextClick() {
        goToNextStep.value = Unit
    }

    // The group companies are named in the privacy policy, so both links open that page.
    fun onGroupCompaniesHyperlinkClick() {
        showPrivacyPolicy()
    }

    fun onDataProtectionHyperlinkClick(linkText: String) {
        showPrivacyPolicy()
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.Unknown
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * The URL is fetched for userLocale. An error becomes a MainErrorType for the dialog rather
     * than going to an unknown-error effect.
     */
    private fun showPrivacyPolicy() {
        rxSingle { getWebViewUseCase.getWebViewUrl(WebViewName.PrivacyPolicy, userLocale.value) }
            .withLoading()
            .subscribe(
                { url -> showWebLink.value = url },
                { throwable -> mainErrorDialogType.value = MainErrorType(throwable) },
            )
            .attachToViewModel()
    }
}
