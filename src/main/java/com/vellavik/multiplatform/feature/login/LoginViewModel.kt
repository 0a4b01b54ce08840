/*
 * Drives the two-step email-then-password login and biometric login, exposing subjects for state
 * and effects for UI requests. navigation holds the current step. onGoToNextStep and onBackClick
 * move it; both hide the keyboard first and re-derive FAB visibility afterwards, so the FAB
 * follows the step. Biometric login runs inside launch with the loading subject: it fetches stored
 * credentials, logs in, and on failure chooses between the login-failed dialog and the generic
 * error dialog. loginState and navigation are keyed SavedSubjects, and the base class receives the
 * StateSaver.
 */
package com.vellavik.multiplatform.feature.login

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.biometrics.BiometricCallback
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase
import com.vellavik.multiplatform.service.auth.login.LoginUseCase
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.utils.MainErrorType

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val biometricsUseCase: BiometricsUseCase,
    stateSaver: StateSaver,
) : SharedViewModel(stateSaver), HandlesLoading {
    /**
     * Starts from the shared empty state under the key login_state; it is internal so other code
     * in the module can read and update it.
     */
    internal val loginState = SavedSubject(
        value = LoginState.empty(),
        key = "login_state",
    )
    override val loading = Subject(false)
    val navigation = SavedSubject(
        value = LoginNavigation.Email,
        key = "navigation",
    )
    /**
     * Evaluated once at construction: biometrics must be allowed and not locked out. A lockout
     * that begins later does not change this value.
     */
    val biometricLoginAllowed = Subject(
        biometricsUseCase.biometricLoginAllowed && !biometricsUseCase.lockedOut,
    )
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)
    val loginFailedDialogVisible = Subject(false)
    val showBiometricLoginFlow = Effect<Unit>()
    val showCompletionScreen = Effect<Unit>()

    val showKeyboard = Effect<Boolean>()
    /**
     * The initial value follows the starting step, so if navigation starts on Password the FAB
     * starts hidden. Later updates come from toggleFabVisibility.
     */
    val showFab = Effect(navigation.value == LoginNavigation.Email)
    val onFabClick = Effect<Unit>()
    val closeScreen = Effect<Unit>()

    fun onBiometricLoginClick() {
        showBiometricLoginFlow.value = Unit
    }

    fun onBiometricCallback(callback: BiometricCallback) {
        when (callback) {
            BiometricCallback.Success -> {
                // Success launches the login with loading bound to the subject. Missing
                // credentials are thrown as BiometricCredentialsMissing so that onError treats
                // them like a rejected login.
                launch(
                    loading = loading,
                    block = {
                        val credentials = biometricsUseCase.getCredentials()
                            ?: throw AuthException.BiometricCredentialsMissing
                        loginUseCase.login(
                            email = credentials.email,
                            password = credentials.password,
                        )
                        EventLogger.logEvent(LoginScreenEvent.BiometricsLoginSuccess)
                        showCompletionScreen.value = Unit
                    },
                    onError = {
                        EventLogger.logEvent(LoginScreenEvent.BiometricsLoginError)
                        if (it is AuthException.BiometricCredentialsMissing ||
                            it is AuthException.LoginFailed
                        ) {
                            // Missing credentials or a failed login show the login-failed dialog;
                            // any other error goes to the generic dialog and is logged.
                            loginFailedDialogVisible.value = true
                        } else {
                            onShowMainErrorDialog(cause = it)
                            SharedLogger.e("Unknown error during biometric login!", it)
                        }
                    },
                )
            }
            // Biometric prompt errors go straight to the generic error dialog; any other callback
            // value is ignored.
            BiometricCallback.Error -> onShowMainErrorDialog(AuthException.BiometricError)
            else -> Unit
        }
    }

    fun onBackClick() {
        hideKeyboard()
        when (navigation.value) {
            LoginNavigation.Email -> closeScreen()
            LoginNavigation.Password -> {
                navigation.value = LoginNavigation.Email
            }
        }
        // Runs after navigation changes so the FAB matches the new step; for example, going from
        // Password back to Email shows it again.
        toggleFabVisibility()
    }

    fun onFabClick() {
        onFabClick.value = Unit
    }

    fun onCloseClick() {
        closeScreen()
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
        // Clearing the dialog back to None also asks the UI to show the keyboard again.
        showKeyboard.value = true
    }

    fun onLoginFailedDialogDismiss() {
        loginFailedDialogVisible.value = false
    }

    internal fun onShowMainErrorDialog(cause: Throwable) {
        // Wraps the cause in a MainErrorType; onMainErrorDialogDismiss resets it to None.
        mainErrorDialogType.value = MainErrorType(cause = cause)
    }

    internal fun onGoToNextStep() {
        hideKeyboard()
        when (navigation.value) {
            LoginNavigation.Email -> {
                navigation.value = LoginNavigation.Password
            }
            // The last step only requests the completion screen; navigation stays on Password, so
            // the FAB stays hidden.
            LoginNavigation.Password -> {
                showCompletionScreen.value = Unit
            }
        }
        toggleFabVisibility()
    }

    class Factory : SharedViewModel.Factory<LoginViewModel>() {
        /**
         * Builds the view model with the shared login and biometrics use cases and the caller's
         * StateSaver.
         */
        override fun create(stateSaver: StateSaver) = LoginViewModel(
            loginUseCase = SharedLoginUseCase(),
            biometricsUseCase = SharedBiometricsUseCase(),
            stateSaver = stateSaver,
        )
    }

    private fun closeScreen() {
        closeScreen.value = Unit
    }

    // The FAB is only shown on the email step
    private fun toggleFabVisibility() {
        showFab.value = navigation.value == LoginNavigation.Email
    }

    private fun hideKeyboard() {
        showKeyboard.value = false
    }
}
