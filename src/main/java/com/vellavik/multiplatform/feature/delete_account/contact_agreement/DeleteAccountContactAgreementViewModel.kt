/*
 * Handles the consent step of account deletion, where the user decides whether their email address
 * is kept. Agree and disagree each write a fresh DeleteAccountState, with keepEmailAddress true or
 * false, into the shared DeleteAccountViewModel and then advance its flow. The privacy-policy link
 * looks up a web view URL and emits it through an effect. Failures go to an error subject that
 * stays set until the dialog is dismissed.
 */
package com.vellavik.multiplatform.feature.delete_account.contact_agreement

import com.vellavik.multiplatform.feature.delete_account.DeleteAccountState
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.MainErrorType

class DeleteAccountContactAgreementViewModel(
    private val deleteAccountViewModel: DeleteAccountViewModel,
    private val getWebViewUseCase: GetWebViewUseCase,
    private val appSettingsStorage: AppSettingsStorage
) : SharedViewModel() {

    /**
     * Emits each looked-up privacy-policy URL once. If the link then fails to open,
     * onWebLinkLaunchFail shows the launch error.
     */
    val showWebUrl = Effect<String>()
    /**
     * Starts at None, meaning no dialog. It holds an error type until onMainErrorDialogDismiss
     * resets it.
     */
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    fun onAgreeClick() {
        // The state is replaced, not merged, and is set before onGoToNextStep, so the next step
        // sees this choice.
        deleteAccountViewModel.deleteAccountState.value =
            DeleteAccountState(keepEmailAddress = true)
        deleteAccountViewModel.onGoToNextStep()
    }

    fun onDisagreeClick() {
        deleteAccountViewModel.deleteAccountState.value =
            DeleteAccountState(keepEmailAddress = false)
        deleteAccountViewModel.onGoToNextStep()
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onWebLinkLaunchFail() {
        mainErrorDialogType.value = MainErrorType.WebLinkLaunchFailed
    }

    /**
     * The locale is read from settings at each click. Any failure in the lookup is wrapped by
     * MainErrorType(it) for the dialog.
     */
    fun onPrivacyPolicyClick() {
        launch(
            safeBlock = {
                showWebUrl.value = getWebViewUseCase.getWebViewUrl(
                    viewName = WebViewName.PrivacyPolicy,
                    locale = appSettingsStorage.get().catalogLocale
                )
            },
            errorBlock = { mainErrorDialogType.value = MainErrorType(it) }
        )
    }
}
