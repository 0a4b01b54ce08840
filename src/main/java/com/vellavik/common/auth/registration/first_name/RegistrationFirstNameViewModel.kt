/*
 * Keeps the typed first name. Next trims it and either rejects it as empty, which marks the field
 * and opens the dialog, or stores the trimmed text in the shared registration state and moves on.
 * Dismissing the dialog requests the keyboard so the name can be typed.
 */
package com.vellavik.common.auth.registration.first_name

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import javax.inject.Inject

/**
 * The first name step: an empty entry shows its dialog and marks the field; otherwise the entry goes into
 * the registration state and the flow moves on.
 */
class RegistrationFirstNameViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Prefilled from the shared state, so a name given earlier appears again.
     */
    var firstName by mutableStateOf(stateUseCase.state.firstName)
        private set

    var emptyFirstNameDialogVisible by mutableStateOf(false)
        private set

    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    fun onFirstNameTextChange(text: String) {
        firstName = text
    }

    fun onNextClick() {
        // Text made only of spaces trims to empty and counts as missing.
        val value = firstName.trim()
        if (value.isEmpty()) {
            textStateEffect.value = InputFieldTextState.Error
            emptyFirstNameDialogVisible = true
        } else {
            stateUseCase.update { copy(firstName = value) }
            goToNextStep.value = Unit
        }
    }

    fun onEmptyFirstNameDialogDismiss() {
        emptyFirstNameDialogVisible = false
        showKeyboard.value = true
    }
}
