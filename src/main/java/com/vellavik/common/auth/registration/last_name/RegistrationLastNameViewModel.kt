/*
 * Holds the typed last name. Next trims it; empty text marks the field and opens the dialog, and
 * any other text is stored trimmed in the shared registration state before the flow moves on.
 * Closing the dialog brings the keyboard back.
 */
package com.vellavik.common.auth.registration.last_name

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
 * The last name step: an empty entry shows its dialog and marks the field; otherwise the entry goes into
 * the registration state and the flow moves on.
 */
class RegistrationLastNameViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Starts from the shared state, so an earlier entry is shown again on return.
     */
    var lastName by mutableStateOf(stateUseCase.state.lastName)
        private set

    var emptyLastNameDialogVisible by mutableStateOf(false)
        private set

    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    fun onLastNameTextChange(text: String) {
        lastName = text
    }

    fun onNextClick() {
        // Only the trimmed text is checked and stored, so "  " is rejected as empty.
        val value = lastName.trim()
        if (value.isEmpty()) {
            textStateEffect.value = InputFieldTextState.Error
            emptyLastNameDialogVisible = true
        } else {
            stateUseCase.update { copy(lastName = value) }
            goToNextStep.value = Unit
        }
    }

    fun onEmptyLastNameDialogDismiss() {
        emptyLastNameDialogVisible = false
        showKeyboard.value = true
    }
}
