/*
 * Runs the password step of account deletion. It keeps the typed password and the dialog flags in
 * Subjects and sends one-shot Effects to the UI. It has no delete button of its own: it reacts to
 * the parent DeleteAccountViewModel's onFabClick. On that click it checks the password and deletes
 * the backend account, then deletes and logs out the Firebase user. It then wipes the biometric
 * data, auth token and app settings, and closes the screen. A successful biometric prompt fills
 * the password from stored credentials, which the next click then uses.
 */
package com.vellavik.multiplatform.feature.delete_account.password

import com.vellavik.firebase.FirebaseDeleteUserUseCase
import com.vellavik.firebase.FirebaseLogoutUseCase
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenConfig
import com.vellavik.multiplatform.firebase.SharedFirebaseDeleteUserUseCase
import com.vellavik.multiplatform.firebase.SharedFirebaseLogoutUseCase
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.biometrics.BiometricCallback
import com.vellavik.multiplatform.service.auth.delete.DeleteAccountUseCase
import com.vellavik.multiplatform.service.auth.delete.SharedDeleteAccountUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

import io.github.aakira.napier.Napier
import io.ktor.http.HttpStatusCode

class DeleteAccountPasswordViewModel(
    private val deleteAccountViewModel: DeleteAccountViewModel,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val firebaseLogoutUseCase: FirebaseLogoutUseCase,
    private val firebaseDeleteUserUseCase: FirebaseDeleteUserUseCase,
    private val authTokenStorage: AuthTokenStorage,
    private val appSettingsStorage: AppSettingsStorage,
) : SharedViewModel() {
    
    /**
     * Read once at construction from the stored biometric credentials, and an empty string when
     * none are stored.
     */
    val email = Subject(deleteAccountViewModel.biometricsUseCase.getCredentials()?.email ?: "")
    val password = Subject("")
    val emptyPasswordDialogVisible = Subject(false)
    val deleteAccountFailedDialogVisible = Subject(false)
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)
    /**
     * Evaluated once at construction. For example, biometric login allowed but locked out gives
     * false.
     */
    val biometricLoginAllowed =
        Subject(
            deleteAccountViewModel.biometricsUseCase.biometricLoginAllowed &&
                !deleteAccountViewModel.biometricsUseCase.lockedOut
        )
    
    val inputFieldState = Effect<InputFieldTextState>()
    val showKeyboard = Effect<Boolean>()
    val showForgottenPassword = Effect<ForgotPasswordScreenConfig>()
    val showBiometricLoginFlow = Effect<Unit>()
    
    // Convenience constructor that uses the shared default dependencies
    constructor(deleteAccountViewModel: DeleteAccountViewModel) : this(
        deleteAccountViewModel = deleteAccountViewModel,
        deleteAccountUseCase = SharedDeleteAccountUseCase(),
        firebaseLogoutUseCase = SharedFirebaseLogoutUseCase,
        firebaseDeleteUserUseCase = SharedFirebaseDeleteUserUseCase,
        authTokenStorage = SharedAuthTokenStorage,
        appSettingsStorage = SharedAppSettingsStorage,
    )
    
    /**
     * The delete action sits on the parent screen's floating button, so this view model subscribes
     * to the parent's onFabClick rather than exposing a click handler.
     */
    init {
        deleteAccountViewModel.onFabClick.observeInScope(
            key = "delete_account_password",
            observer = { onDeleteAccountClick() }
        )
    }
    
    private fun onDeleteAccountClick() {
        // Uses the parent's loading subject. Anything thrown inside block goes to doOnError, so a
        // backend failure stops the whole sequence before any local data is wiped.
        launch(
            loading = deleteAccountViewModel.loading,
            block = {
                if (password.value.isEmpty()) {
                    // An empty password never reaches the network: the field is flagged and the
                    // dialog is shown, and the block returns at once.
                    inputFieldState.value = InputFieldTextState.Error
                    emptyPasswordDialogVisible.value = true
                    return@launch
                }
                
                SharedLogger.i { "1/7 Try to delete database account" }
                deleteAccountUseCase.deleteAccount(
                    password = password.value,
                    keepEmailAddress = deleteAccountViewModel.deleteAccountState.value.keepEmailAddress
                )
                
                try {
                    // Only the Firebase calls are wrapped here. The backend deletion above is not,
                    // so its errors still reach doOnError.
                    SharedLogger.i { "2/7 Try to delete firebase account" }
                    // If deleteUser throws, logout is skipped too, because both calls share this
                    // try block.
                    firebaseDeleteUserUseCase.deleteUser()
                    
                    SharedLogger.i { "3/7 Try to log out from firebase account" }
                    firebaseLogoutUseCase.logout()
                } catch (e: Throwable) {
                    // Firebase failures don't stop the local cleanup below
                    SharedLogger.e(throwable = e) { "Firebase operations failed. Skipping" }
                }
                
                SharedLogger.i { "4/7 Try to delete biometrics" }
                deleteAccountViewModel.biometricsUseCase.deleteBiometricData()
                
                SharedLogger.i { "5/7 Try to clear auth token" }
                authTokenStorage.clear()
                
                SharedLogger.i { "6/7 Try to clear app settings storage" }
                appSettingsStorage.clear()
                
                SharedLogger.i { "7/7 Done" }
                deleteAccountViewModel.closeScreen(true)
            },
            doOnError = { throwable ->
                SharedLogger.e(throwable = throwable) { "Account deletion failed" }
                val vellavikApiException = throwable as? VellavikApiException
                if (vellavikApiException != null &&
                    vellavikApiException.statusCode == HttpStatusCode.Forbidden.value
                ) {
                    // A 403 from the API is treated as a rejected password. The field is flagged
                    // so the user can retype it and press the button again.
                    deleteAccountFailedDialogVisible.value = true
                    inputFieldState.value = InputFieldTextState.Error
                } else {
                    // Every other failure shows the generic error dialog. For example, a
                    // VellavikApiException with status 500, or an exception from the biometric or
                    // storage steps, both land here.
                    mainErrorDialogType.value = MainErrorType(throwable)
                }
            }
        )
    }
    
    fun onBiometricLoginClick() {
        // One-shot signal for the UI to start the biometric prompt. The result comes back through
        // onBiometricCallback.
        showBiometricLoginFlow.value = Unit
    }
    
    fun onForgottenPasswordActionClick() {
        // The forgot-password screen gets the credential email, which may be empty.
        showForgottenPassword.value = ForgotPasswordScreenConfig(email = email.value)
    }
    
    fun onPasswordTextChange(password: String) {
        this.password.value = password
    }
    
    fun onEmptyPasswordDialogDismiss() {
        emptyPasswordDialogVisible.value = false
    }
    
    fun onDeleteAccountFailedDialogDismiss() {
        deleteAccountFailedDialogVisible.value = false
    }
    
    fun onMainErrorDialogDismiss() {
        // None hides the generic error dialog.
        mainErrorDialogType.value = MainErrorType.None
    }
    
    fun onBiometricCallback(callback: BiometricCallback) {
        // Only Success changes the password, and other callbacks leave it as typed. Missing stored
        // credentials give an empty string, which the click check then rejects with the
        // empty-password dialog.
        if (callback == BiometricCallback.Success) {
            password.value =
                deleteAccountViewModel.biometricsUseCase.getCredentials()?.password.orEmpty()
        }
    }
}
