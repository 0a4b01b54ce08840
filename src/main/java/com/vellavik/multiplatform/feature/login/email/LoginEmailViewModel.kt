/*
 * Drives the email step of the login flow, holding the typed email in the login state shared with
 * the parent LoginViewModel. Text edits go through onEmailTextChange, which writes that shared
 * state and the local email subject. The parent's FAB click triggers validation. An email that
 * exists advances the flow, while empty or invalid input marks the field as an error and shows the
 * matching dialog, and any other failure goes to the parent's main error dialog. Dismissing either
 * dialog hides it and asks the view to show the keyboard again.
 */
package com.vellavik.multiplatform.feature.login.email

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.login.LoginScreenEvent
import com.vellavik.multiplatform.feature.login.LoginState
import com.vellavik.multiplatform.feature.login.LoginViewModel
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.email.SharedEmailValidationUseCase
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class LoginEmailViewModel internal constructor(
    private val loginViewModel: LoginViewModel,
    private val emailValidationUseCase: EmailValidationUseCase
) : SharedViewModel() {

    constructor(loginViewModel: LoginViewModel) : this(
        loginViewModel = loginViewModel,
        emailValidationUseCase = SharedEmailValidationUseCase()
    )

    /**
     * Re-read from the parent on every access, so each use sees the latest shared state rather
     * than a snapshot taken at construction.
     */
    private val loginState: LoginState
        get() = loginViewModel.loginState.value

    val email = Subject(loginState.email)
    val emptyEmailDialogVisible = Subject(false)
    val invalidEmailDialogVisible = Subject(false)
    val inputFieldState = Effect<InputFieldTextState>()
    val showKeyboard = Effect<Boolean>()

    init {
        // Registered after all properties are initialised, because Kotlin runs initialisers in
        // declaration order and onNextClick touches them.
        loginViewModel.onFabClick.observeInScope(TAG) {
            onNextClick()
        }
    }

    private fun onNextClick() {
        launch(
            {
                // Pass the email to validation use-case
                val validatedEmail = emailValidationUseCase.validateEmail(loginState.email)

                // Continue if the email exists
                if (validatedEmail.exists) {
                    EventLogger.logEvent(LoginScreenEvent.EnterEmailSuccess)
                    loginViewModel.onGoToNextStep()
                } else {
                    // Throwing here sends an email that does not exist down the same error path as
                    // a malformed one, so both show the invalid-email dialog.
                    throw AuthException.InvalidEmail(loginState.email)
                }
            }, {
                EventLogger.logEvent(LoginScreenEvent.EnterEmailError)
                when (it) {
                    is AuthException.EmptyEmail -> { // Empty email
                        inputFieldState.value = InputFieldTextState.Error
                        emptyEmailDialogVisible.value = true
                    }
                    is AuthException.InvalidEmail -> { // Invalid email string
                        inputFieldState.value = InputFieldTextState.Error
                        invalidEmailDialogVisible.value = true
                    }
                    else -> {
                        loginViewModel.onShowMainErrorDialog(it)
                        SharedLogger.e(it, "Unknown error during email validation!")
                    }
                }
            }, loading = loginViewModel.loading
        )
    }

    fun onEmailTextChange(email: String) {
        // The shared state is written first because validation reads the email from there, not
        // from the local subject.
        loginViewModel.loginState.value = loginState.copy(email = email)
        this.email.value = email
    }

    fun onEmptyEmailDialogDismiss() {
        // Dismiss dialog
        emptyEmailDialogVisible.value = false

        // Show keyboard
        showKeyboard.value = true
    }

    fun onInvalidEmailDialogDismiss() {
        // Dismiss dialog
        invalidEmailDialogVisible.value = false

        // Show keyboard
        showKeyboard.value = true
    }

    companion object {
        private const val TAG = "login_email"
    }
}
