/*
 * Backs a forgot-password screen by holding the typed email, dialog visibility flags and one-shot
 * UI actions as Compose state. onResetPasswordClick is the main path. It rejects an empty email
 * locally, then runs an Rx chain that validates the email remotely, reads the catalog locale from
 * settings and sends the recovery email. Success shows the requested dialog, and failures are
 * routed to the empty, invalid or general error dialog. Dismiss handlers clear their flags, and
 * the email dialogs also ask for the keyboard again.
 */
package com.vellavik.common.auth.forgot_password

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

class CommonForgotPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appConfigProvider: AppConfig.Provider,
    private val emailValidationUseCase: EmailValidationUseCase,
    internal val resetPasswordUseCase: ResetPasswordUseCase,
    private val appSettingsStorage: AppSettingsStorage,
) : BaseViewModel() {

    internal val appConfig
        get() = appConfigProvider.appConfig

    /**
     * Prefills from saved state under "extra.email"; a missing or non-String value gives an empty
     * field.
     */
    val email: MutableState<String> = mutableStateOf(savedStateHandle.get<Any>("extra.email") as? String ?: "")
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    val emptyEmailDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val invalidEmailDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    val passwordRequestedDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val unableToShowMailDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * These nullable states carry single actions for the UI; handlers write a non-null value such
     * as Unit or true to request the action.
     */
    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()

    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val closeScreen: MutableState<Unit?> = mutableEffectOf()
    val showMail: MutableState<Unit?> = mutableEffectOf()

    fun onEmailTextChange(email: String) {
        this.email.value = email
    }

    fun onResetPasswordClick() {
        // An empty field is caught here without any network call, giving the same UI result as the
        // AuthException.EmptyEmail branch below.
        if (email.value.isEmpty()) {
            textStateEffect.value = InputFieldTextState.Error
            emptyEmailDialogVisible.value = true
        } else {
            // The map pairs the email state holder, not its text, with the result, so InvalidEmail
            // is built from whatever the field holds when validation finishes. A result with
            // exists false errors out before the locale read and the send.
            rxSingle { emailValidationUseCase.validateEmail(email.value) }
                .map { email to it }
                .flatMapCompletable { (email, validation) ->
                    if (validation.exists) Completable.complete()
                    else Completable.error(AuthException.InvalidEmail(email.value))
                }
                .andThen(rxSingle { appSettingsStorage.get().catalogLocale })
                .flatMapCompletable { locale ->
                    rxCompletable {
                        // Runs only after validation completed and the locale was read;
                        // email.value is read again here, at send time.
                        resetPasswordUseCase.sendPasswordRecoveryEmail(
                            email = email.value,
                            locale = locale,
                            redirectUri = appConfig.featureConfig.resetPasswordRequestUri,
                        )
                    }
                }
                .withLoading()
                .doOnComplete { EventLogger.logEvent(ForgotPasswordScreenEvent.EmailSent) }
                .subscribe(
                    { passwordRequestedDialogVisible.value = true },
                    { throwable ->
                        when (throwable) {
                            is AuthException.EmptyEmail -> {
                                textStateEffect.value = InputFieldTextState.Error
                                emptyEmailDialogVisible.value = true
                            }
                            is AuthException.InvalidEmail -> {
                                textStateEffect.value = InputFieldTextState.Error
                                invalidEmailDialogVisible.value = true
                            }
                            else -> {
                                mainErrorDialogType.value = MainErrorType(throwable)
                            }
                        }
                    },
                )
                .attachToViewModel()
        }
    }

    fun onBackToLoginClick() {
        closeScreen.value = Unit
    }

    fun onGoToMailClick() {
        // The mail request is written before the close request, so both actions are pending
        // together.
        showMail.value = Unit
        closeScreen.value = Unit
    }

    /**
     * Used when the UI reports that the mail action could not be carried out.
     */
    fun onUnableToShowMail() {
        unableToShowMailDialogVisible.value = true
    }

    fun onUnableToShowMailDialogDismiss() {
        unableToShowMailDialogVisible.value = false
    }

    fun onEmptyEmailDialogDismiss() {
        emptyEmailDialogVisible.value = false
        // Requests the keyboard so the user can correct the email right after closing the dialog.
        showKeyboard.value = true
    }

    fun onInvalidEmailDialogDismiss() {
        invalidEmailDialogVisible.value = false
        showKeyboard.value = true
    }

    fun onMainErrorDialogDismiss() {
        // Resetting to None is what hides the general error dialog.
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }
}
