/*
 * Shows a snapshot of the shared registration state, checks that the terms are agreed, and sends a
 * registration request built from that state. The request goes out only when the terms box is
 * checked; otherwise the box is switched to its error value and a dialog opens. A successful
 * request opens the success dialog, whose two buttons both move on, one of them first asking the
 * screen to open the mail app. Legal page links become URLs in the registration's locale, and
 * their failures share one error dialog.
 */
package com.vellavik.common.auth.registration.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.auth.registration.RegistrationState
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.info.LegalInformationPage
import com.vellavik.multiplatform.feature.registration.RegistrationScreenEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.register.RegisterRequest
import com.vellavik.multiplatform.service.auth.register.RegisterUseCase
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.CheckboxValue
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * The last registration step: shows what was entered, asks for the terms to be agreed and sends
 * the registration. On success the user is told to confirm the address from the mail.
 */
class RegistrationOverviewViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
    private val registerUseCase: RegisterUseCase,
    private val getWebViewUseCase: GetWebViewUseCase,
    private val appConfigProvider: AppConfig.Provider,
) : BaseViewModel() {

    /**
     * A copy taken at construction and refreshed only by onTermsCheckChange; other changes to the
     * shared state do not show here until then.
     */
    val registrationState: MutableState<RegistrationState> = mutableStateOf(stateUseCase.state)
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)
    val termsNotAgreedDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val registrationSuccessDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val unableToShowMailDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    val showWebUrl: MutableState<String?> = mutableEffectOf()
    val showMail: MutableState<Unit?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    /**
     * Recomputed on every read, so it follows the shared state: the chosen country's catalog
     * locale, else the device's language tag.
     */
    private val locale: String
        get() = stateUseCase.state.regionSelected?.catalogLocale ?: Locale.getDefault().toLanguageTag()

    /**
     * Writes the shared state first and then republishes it, so the screen shows the new box
     * value.
     */
    fun onTermsCheckChange(checkboxValue: CheckboxValue) {
        stateUseCase.update { copy(termsValue = checkboxValue) }
        registrationState.value = stateUseCase.state
    }

    /**
     * Each click fetches the page's URL for the current locale; a failure opens the error dialog.
     */
    fun onInformationPageClick(page: LegalInformationPage) {
        rxSingle { getWebViewUseCase.getWebViewUrl(page.webViewName, locale) }
            .withLoading()
            .subscribe(
                { url -> showWebUrl.value = url },
                { throwable -> mainErrorDialogType.value = MainErrorType(throwable) },
            )
            .attachToViewModel()
    }

    fun onRegistrationConfirmClick() {
        // Logged before the terms check, so rejected taps are counted too.
        EventLogger.logEvent(RegistrationScreenEvent.CompleteRegistrationConfirmClick)
        val state = stateUseCase.state
        if (!state.termsValue.checked) {
            // The unchecked box is shown in its error state until the terms are agreed.
            onTermsCheckChange(CheckboxValue.Error)
            termsNotAgreedDialogVisible.value = true
            return
        }
        // Built from the state as read at the tap. companyName is sent only for the Company type
        // and is null for every other type, and naturalPerson comes from the type itself.
        val request = RegisterRequest(
            email = state.email,
            password = state.password,
            title = state.title,
            firstName = state.firstName,
            lastName = state.lastName,
            naturalPerson = state.customerType.isNaturalPerson,
            companyName = state.companyName.takeIf { state.customerType == CustomerType.Company },
            advertisingConsent = state.getInformed,
            locale = locale,
            redirectUri = appConfigProvider.appConfig.featureConfig.registrationRedirectUri,
        )
        // A failure goes to the unknown-error effect, unlike the legal links, which use the error
        // dialog.
        rxCompletable { registerUseCase.register(request) }
            .withLoading()
            .subscribe(
                {
                    EventLogger.logEvent(RegistrationScreenEvent.RegistrationSuccess)
                    registrationSuccessDialogVisible.value = true
                },
                { throwable -> showUnknownError.value = throwable },
            )
            .attachToViewModel()
    }

    /**
     * Closes the success dialog, asks for the mail app and then moves on; the later button does
     * the same without the mail request.
     */
    fun onRegistrationGoToMailClick() {
        EventLogger.logEvent(RegistrationScreenEvent.OpenEmailAppClick)
        registrationSuccessDialogVisible.value = false
        showMail.value = Unit
        goToNextStep.value = Unit
    }

    fun onRegistrationGoToMailLaterClick() {
        registrationSuccessDialogVisible.value = false
        goToNextStep.value = Unit
    }

    /**
     * The step has already been signalled to move on by this point; this only opens the dialog.
     */
    fun onUnableToShowMail() {
        unableToShowMailDialogVisible.value = true
    }

    fun onUnableToShowMailDialogDismiss() {
        unableToShowMailDialogVisible.value = false
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.Unknown
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onTermsNotAgreedDialogDismiss() {
        termsNotAgreedDialogVisible.value = false
    }
}
