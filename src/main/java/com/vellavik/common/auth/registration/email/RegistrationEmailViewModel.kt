/*
 * Keeps the typed address. On Next it trims the address, then checks it first for emptiness and
 * then with the e-mail use case's local validation. Each failure marks the field as in error and
 * opens its own dialog, and dismissing either dialog asks for the keyboard again so the entry can
 * be corrected. Only a trimmed address that passes both checks is written to the shared
 * registration state.
 */
package com.vellavik.common.auth.registration.email

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import javax.inject.Inject

/**
 * The e-mail step: an empty or malformed address shows its dialog and marks the field; a valid one
 * goes into the registration state and the flow moves on.
 */
class RegistrationEmailViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
    private val emailValidationUseCase: EmailValidationUseCase,
) : BaseViewModel() {

    /**
     * Prefilled from the shared state, so an address accepted earlier is shown again.
     */
    var email by mutableStateOf(stateUseCase.state.email)
        private set

    var emptyEmailDialogVisible by mutableStateOf(false)
        private set

    var invalidEmailDialogVisible by mutableStateOf(false)
        private set

    /**
     * The view model sets these effect states to signal the screen: a field state, a keyboard
     * request, or Unit to move on.
     */
    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    /**
     * Kept as typed, spaces included; trimming happens only on Next.
     */
    fun onEmailTextChange(text: String) {
        email = text
    }

    fun onNextClick() {
        // For input "  x  ", the checks and the stored value use "x", while the field keeps its
        // spaces.
        val value = email.trim()
        when {
            value.isEmpty() -> {
                textStateEffect.value = InputFieldTextState.Error
                emptyEmailDialogVisible = true
            }
            // Reached only with non-empty input, because the empty case is matched first.
            !emailValidationUseCase.validateEmailLocally(value) -> {
                textStateEffect.value = InputFieldTextState.Error
                invalidEmailDialogVisible = true
            }
            else -> {
                stateUseCase.update { copy(email = value) }
                goToNextStep.value = Unit
            }
        }
    }

    fun onEmptyEmailDialogDismiss() {
        emptyEmailDialogVisible = false
        showKeyboard.value = true
    }

    fun onInvalidEmailDialogDismiss() {
        invalidEmailDialogVisible = false
        showKeyboard.value = true
    }
}
