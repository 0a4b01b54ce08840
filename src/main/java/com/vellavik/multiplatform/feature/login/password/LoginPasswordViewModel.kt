/*
 * Drives the password step of login, reading the email and password from the state shared with the
 * parent LoginViewModel. onPasswordTextChange keeps that shared state and the local password
 * subject in step, and onLoginClick calls the login use case with both values under a
 * fifteen-second timeout. Success logs an event and advances the parent flow. An empty password or
 * failed login marks the field as an error and opens the matching dialog, while a timeout or any
 * other failure opens the parent's main error dialog and is logged. The forgotten-password action
 * emits a screen config carrying the current email.
 */
package com.vellavik.multiplatform.feature.login.password

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenConfig
import com.vellavik.multiplatform.feature.login.LoginScreenEvent
import com.vellavik.multiplatform.feature.login.LoginState
import com.vellavik.multiplatform.feature.login.LoginViewModel
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.login.LoginUseCase
import com.vellavik.multiplatform.service.auth.login.SharedLoginUseCase
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Upper bound for one login attempt, 15_000 ms, which the timeout log message converts to 15 whole
 * seconds.
 */
private const val LOGIN_TIMEOUT_MS = 15_000L

class LoginPasswordViewModel internal constructor(
    private val loginViewModel: LoginViewModel,
    private val loginUseCase: LoginUseCase,
) : SharedViewModel() {

    constructor(loginViewModel: LoginViewModel) : this(
        loginViewModel = loginViewModel,
        loginUseCase = SharedLoginUseCase()
    )

    private val loginState: LoginState
        get() = loginViewModel.loginState.value

    /**
     * Taken once at construction, and nothing in this class updates it afterwards.
     */
    val email = Subject(loginState.email)

    val password = Subject(loginState.password)
    val emptyPasswordDialogVisible = Subject(false)
    val loginFailedDialogVisible = Subject(false)
    val inputFieldState = Effect<InputFieldTextState>()
    val showKeyboard = Effect<Boolean>()
    val showForgottenPassword = Effect<ForgotPasswordScreenConfig>()

    fun onLoginClick() {
        launch(
            {
                // If the block runs past the limit, withTimeout cancels it and throws
                // TimeoutCancellationException, which the error branch below handles on its own.
                withTimeout(LOGIN_TIMEOUT_MS) {
                    loginUseCase.login(loginState.email, loginState.password)

                    // Reached only when login returns without throwing, so a failed attempt never
                    // logs success or changes the step.
                    EventLogger.logEvent(LoginScreenEvent.EnterPasswordSuccess)
                    loginViewModel.onGoToNextStep()
                }
            }, { throwable ->
                EventLogger.logEvent(LoginScreenEvent.EnterPasswordError)
                when (throwable) {
                    is AuthException.EmptyPassword -> {
                        inputFieldState.value = InputFieldTextState.Error
                        emptyPasswordDialogVisible.value = true
                    }

                    is AuthException.LoginFailed -> {
                        inputFieldState.value = InputFieldTextState.Error
                        loginFailedDialogVisible.value = true
                    }

                    is TimeoutCancellationException -> {
                        loginViewModel.onShowMainErrorDialog(throwable)
                        val duration = LOGIN_TIMEOUT_MS.toDuration(DurationUnit.MILLISECONDS)
                        SharedLogger.wtf(throwable, "Login timed out after ${duration.inWholeSeconds} seconds")
                    }

                    else -> {
                        loginViewModel.onShowMainErrorDialog(throwable)
                        SharedLogger.wtf(throwable, "Unknown error during login!")
                    }
                }
            }, loading = loginViewModel.loading
        )
    }

    fun onForgottenPasswordActionClick() {
        // The config carries the email from the shared state, so the forgotten-password screen
        // starts with what the user entered.
        showForgottenPassword.value = ForgotPasswordScreenConfig(loginState.email)
    }

    fun onPasswordTextChange(password: String) {
        loginViewModel.loginState.value = loginState.copy(password = password)
        this.password.value = password
    }

    fun onEmptyPasswordDialogDismiss() {
        // Dismiss dialog
        emptyPasswordDialogVisible.value = false
    }

    fun onLoginFailedDialogDismiss() {
        // Dismiss dialog
        loginFailedDialogVisible.value = false
    }
}
