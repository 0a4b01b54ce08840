/*
 * Holds the typed company name in Compose state seeded from the shared registration state, so
 * coming back to this step shows the last saved entry. onNextClick trims the text and either flags
 * an error with a dialog or saves the value and signals the next step. Dismissing the dialog asks
 * for the keyboard again.
 */
package com.vellavik.common.auth.registration.company_name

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
 * The company name step: an empty entry shows its dialog and marks the field; otherwise the entry goes into
 * the registration state and the flow moves on.
 */
class RegistrationCompanyNameViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Saved only by a successful Next, so text typed but not submitted never reaches the shared
     * state.
     */
    var companyName by mutableStateOf(stateUseCase.state.companyName)
        private set

    var emptyCompanyNameDialogVisible by mutableStateOf(false)
        private set

    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    fun onCompanyNameTextChange(text: String) {
        companyName = text
    }

    fun onNextClick() {
        // Trimmed before the check, so whitespace alone counts as empty. Example: "  Acme " is
        // stored as "Acme".
        val value = companyName.trim()
        if (value.isEmpty()) {
            textStateEffect.value = InputFieldTextState.Error
            emptyCompanyNameDialogVisible = true
        } else {
            stateUseCase.update { copy(companyName = value) }
            goToNextStep.value = Unit
        }
    }

    fun onEmptyCompanyNameDialogDismiss() {
        emptyCompanyNameDialogVisible = false
        // Brings the keyboard back so the user can correct the field straight away.
        showKeyboard.value = true
    }
}
