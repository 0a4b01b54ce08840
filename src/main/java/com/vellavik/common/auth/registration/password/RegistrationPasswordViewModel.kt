/*
 * Holds the password together with a secure flag that the screen supplies with every text change.
 * Next rejects an empty password first and an insecure one second; each case marks the field and
 * opens its dialog, whose dismissal brings the keyboard back. Only a secure password reaches the
 * shared registration state, and unlike the other text steps it is never trimmed.
 */
package com.vellavik.common.auth.registration.password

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
 * The password step: the screen checks the password against its rules as it is typed and reports
 * whether it is secure; an empty or insecure password shows its dialog, a secure one goes into the
 * registration state.
 */
class RegistrationPasswordViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    var password by mutableStateOf(stateUseCase.state.password)
        private set

    /**
     * Within this view model the shared password is written only when secure was true, so a
     * non-empty password restored from it starts as secure.
     */
    private var secure = password.isNotEmpty()

    var emptyPasswordDialogVisible by mutableStateOf(false)
        private set

    var insecurePasswordDialogVisible by mutableStateOf(false)
        private set

    val textStateEffect: MutableState<InputFieldTextState?> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    /**
     * No rule check happens here: secure is whatever the screen passes along with the latest text.
     */
    fun onPasswordTextChange(text: String, secure: Boolean) {
        password = text
        this.secure = secure
    }

    fun onNextClick() {
        when {
            // Spaces count as characters, so a password of only spaces is not empty here.
            password.isEmpty() -> {
                textStateEffect.value = InputFieldTextState.Error
                emptyPasswordDialogVisible = true
            }
            !secure -> {
                textStateEffect.value = InputFieldTextState.Error
                insecurePasswordDialogVisible = true
            }
            else -> {
                // Qualified because inside copy the receiver is the state, whose own password
                // would otherwise be copied back unchanged.
                stateUseCase.update { copy(password = this@RegistrationPasswordViewModel.password) }
                goToNextStep.value = Unit
            }
        }
    }

    fun onEmptyPasswordDialogDismiss() {
        emptyPasswordDialogVisible = false
        showKeyboard.value = true
    }

    fun onInsecurePasswordDialogDismiss() {
        insecurePasswordDialogVisible = false
        showKeyboard.value = true
    }
}
