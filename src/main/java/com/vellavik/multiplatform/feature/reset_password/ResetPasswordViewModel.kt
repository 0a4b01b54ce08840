/*
 * Runs the reset-password screen: each keystroke stores password, repeat and a caller-supplied
 * security flag in a fresh state copy and re-validates quietly to set both fields' styling. The
 * confirm click validates again, then applies the reset with the screen config's confirmation
 * code. The confirm click's error handler turns each validation exception into its own dialog plus
 * a field error. Dialog visibility lives in Subjects that the dismiss handlers reset, and
 * navigation is signalled through the two Unit Effects.
 */
package com.vellavik.multiplatform.feature.reset_password

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordUseCase
import com.vellavik.multiplatform.service.auth.forgot.SharedResetPasswordUseCase
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class ResetPasswordViewModel internal constructor(
    private val screenConfig: ResetPasswordScreenConfig,
    private val resetPasswordValidationUseCase: ResetPasswordValidationUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : SharedViewModel(), HandlesLoading {

    /**
     * Public constructor that builds the validation and reset use cases itself; the internal
     * primary constructor takes them as parameters instead.
     */
    constructor(screenConfig: ResetPasswordScreenConfig) :
        this(screenConfig, SharedResetPasswordValidationUseCase(), SharedResetPasswordUseCase())

    /**
     * Replaced with a copy on every change, never mutated, and read inside each launched action,
     * so validation sees the values current at that moment.
     */
    private var resetPasswordState = ResetPasswordState.empty()
    override val loading = Subject(false)

    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)
    val enterNewPasswordDialogVisible = Subject(false)
    val insecurePasswordDialogVisible = Subject(false)
    val repeatPasswordDialogVisible = Subject(false)
    val passwordsNotMatchingDialogVisible = Subject(false)
    val passwordSavedDialogVisible = Subject(false)

    /**
     * Both validation paths write these: Confirm or Default while typing, Error only after a
     * failed confirm click.
     */
    val passwordStateEffect = Effect<InputFieldTextState>()
    val repeatPasswordStateEffect = Effect<InputFieldTextState>()

    val showLoginScreen = Effect<Unit>()
    val closeScreen = Effect<Unit>()

    init {
        EventLogger.logScreen(ResetPasswordScreenEvent)
    }

    /**
     * The security flag is taken as given from the caller and passed straight to validation;
     * nothing here computes it.
     */
    fun onEnterPasswordTextChange(password: String, passwordSecure: Boolean) {
        resetPasswordState = resetPasswordState.copy(password = password, isPasswordSecure = passwordSecure)
        validatePasswordState()
    }

    fun onRepeatPasswordTextChange(password: String) {
        resetPasswordState = resetPasswordState.copy(repeatedPassword = password)
        validatePasswordState()
    }

    /**
     * Validation runs before applyPasswordReset, so a failing input throws before the reset is
     * attempted. Each of the four known exceptions opens one dialog and marks the field it
     * concerns, and anything else goes to the main error dialog. The success event and dialog
     * follow only when the reset returns without throwing.
     */
    fun onConfirmPasswordResetClick() {
        launch(
            errorHandler = {
                when (it) {
                    is AuthException.EmptyPassword -> {
                        enterNewPasswordDialogVisible.value = true
                        passwordStateEffect.value = InputFieldTextState.Error
                    }
                    is AuthException.InsecurePassword -> {
                        insecurePasswordDialogVisible.value = true
                        passwordStateEffect.value = InputFieldTextState.Error
                    }
                    is AuthException.EmptyRepeatedPassword -> {
                        repeatPasswordDialogVisible.value = true
                        repeatPasswordStateEffect.value = InputFieldTextState.Error
                    }
                    is AuthException.MismatchingPasswords -> {
                        passwordsNotMatchingDialogVisible.value = true
                        repeatPasswordStateEffect.value = InputFieldTextState.Error
                    }
                    else -> mainErrorDialogType.value = MainErrorType(it)
                }
            },
            loading = loading,
            action = {
                resetPasswordValidationUseCase.validatePassword(
                    resetPasswordState.password,
                    resetPasswordState.repeatedPassword,
                    resetPasswordState.isPasswordSecure
                )

                resetPasswordUseCase.applyPasswordReset(screenConfig.confirmationCode, resetPasswordState.password)

                EventLogger.logEvent(ResetPasswordScreenEvent.Success)
                passwordSavedDialogVisible.value = true
            }
        )
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onEnterNewPasswordDialogDismiss() {
        enterNewPasswordDialogVisible.value = false
    }

    fun onInsecurePasswordDialogDismiss() {
        insecurePasswordDialogVisible.value = false
    }

    fun onRepeatPasswordDialogDismiss() {
        repeatPasswordDialogVisible.value = false
    }

    fun onPasswordsNotMatchingDialogDismiss() {
        passwordsNotMatchingDialogVisible.value = false
    }

    /**
     * Dismissing the success dialog is the only place showLoginScreen is emitted, so navigation to
     * login waits for the user to acknowledge the saved password.
     */
    fun onPasswordSavedDialogDismiss() {
        passwordSavedDialogVisible.value = false
        closeScreen.value = Unit
        showLoginScreen.value = Unit
    }

    /**
     * Silent counterpart of the confirm path: any exception from validatePassword sets both fields
     * back to Default without opening a dialog. Passing validation sets both to Confirm. Typing
     * one field therefore restyles both.
     */
    private fun validatePasswordState() {
        launch(
            action = {
                resetPasswordValidationUseCase.validatePassword(
                    resetPasswordState.password,
                    resetPasswordState.repeatedPassword,
                    resetPasswordState.isPasswordSecure
                )
                passwordStateEffect.value = InputFieldTextState.Confirm
                repeatPasswordStateEffect.value = InputFieldTextState.Confirm
            },
            errorHandler = {
                passwordStateEffect.value = InputFieldTextState.Default
                repeatPasswordStateEffect.value = InputFieldTextState.Default
            }
        )
    }
}
