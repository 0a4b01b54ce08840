package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class CommonInputFieldState(
    initialText: String,
    initialTextState: InputFieldTextState
) {

    var currentText by mutableStateOf(initialText)
        private set

    var currentTextState by mutableStateOf(initialTextState)
        private set

    /**
     * Password visibility is not in the saver, so it goes back to hidden after restore.
     */
    var passwordVisible by mutableStateOf(false)
        private set

    fun setText(text: String) {
        currentText = text
    }

    fun setTextState(textState: InputFieldTextState) {
        currentTextState = textState
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
    }

    /**
     * Only error states are reset; Confirm or Default stay as they are.
     */
    fun resetErrorState() {
        if (currentTextState.error) {
            setTextState(InputFieldTextState.Default)
        }
    }

    companion object {
        private const val KEY_TEXT = "key.text"
        private const val KEY_TEXT_STATE = "key.text_state"

        val saver = mapSaver(
            save = {
                mapOf(
                    KEY_TEXT to it.currentText,
                    KEY_TEXT_STATE to it.currentTextState::class.java.simpleName
                )
            },
            restore = { restored ->

                fun extractTextState(name: String): InputFieldTextState {
                    return when(name) {
                        InputFieldTextState.Default::class.java.simpleName -> InputFieldTextState.Default
                        InputFieldTextState.Confirm::class.java.simpleName -> InputFieldTextState.Confirm
                        InputFieldTextState.Error::class.java.simpleName -> InputFieldTextState.Error
                        // ErrorWithIcon is rebuilt with an empty lambda, so its original callback
                        // is lost after restore.
                        InputFieldTextState.ErrorWithIcon::class.java.simpleName -> InputFieldTextState.ErrorWithIcon {}
                        else -> error("No such InputFieldTextState: $name")
                    }
                }

                CommonInputFieldState(
                    initialText = restored[KEY_TEXT] as String,
                    initialTextState = extractTextState(restored[KEY_TEXT_STATE] as String)
                )
            }
        )
    }
}
