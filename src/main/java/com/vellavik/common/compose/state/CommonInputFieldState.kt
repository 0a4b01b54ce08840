/*
 * Keeps an input field's text, text state and password visibility as observable Compose state and
 * lets it survive saved-state restoration through a map saver. All four remember functions create
 * it with rememberSaveable. Three of them also run InputFieldTextStateEffect on it. The two
 * "Updated" variants copy the caller's text into the state on every recomposition.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import com.vellavik.common.compose.InputFieldTextStateEffect

class CommonInputFieldState(
    initialText: String,
    initialTextState: InputFieldTextState
) {

    var currentText by mutableStateOf(initialText)
        private set

    var currentTextState by mutableStateOf(initialTextState)
        private set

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
     * Only states whose error flag is set are reset, and they go back to Default.
     */
    fun resetErrorState() {
        if (currentTextState.error) {
            setTextState(InputFieldTextState.Default)
        }
    }

    companion object {
        private const val KEY_TEXT = "key.text"
        private const val KEY_TEXT_STATE = "key.text_state"

        /**
         * Saves the text state by its class simple name rather than the object, and restore maps
         * that name back to an instance.
         */
        val saver = mapSaver(
            save = {
                mapOf(
                    KEY_TEXT to it.currentText,
                    KEY_TEXT_STATE to it.currentTextState::class.java.simpleName
                )
            },
            restore = { restored ->

                fun extractTextState(name: String): InputFieldTextState {
                    // A name with no matching branch makes error() throw an IllegalStateException
                    // during restore.
                    return when(name) {
                        InputFieldTextState.Default::class.java.simpleName -> InputFieldTextState.Default
                        InputFieldTextState.Confirm::class.java.simpleName -> InputFieldTextState.Confirm
                        InputFieldTextState.Error::class.java.simpleName -> InputFieldTextState.Error
                        // ErrorWithIcon is rebuilt with an empty lambda, so whatever lambda it
                        // held before saving is not restored.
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

@Composable
fun rememberCommonInputFieldState(
    text: String,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    // The text and textState arguments seed only the first creation, and later changes to them do
    // not reach the state.
    return rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }
}

@Composable
fun rememberCommonInputFieldState(
    text: String,
    textStateEffect: MutableState<InputFieldTextState?>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }

    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )

    return fieldState
}

@Composable
fun rememberUpdatedCommonInputFieldState(
    text: String,
    textStateEffect: MutableState<InputFieldTextState?>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }

    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )
    // Overwrites the stored text with the argument on every recomposition, so restored or typed
    // text is replaced unless the caller passes it back in.
    fieldState.setText(text)

    return fieldState
}

@Composable
fun rememberUpdatedCommonInputFieldState(
    text: MutableState<String>,
    textStateEffect: MutableState<InputFieldTextState?>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text.value, textState) }

    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )
    // Reading text.value during composition subscribes this composable to the caller's
    // MutableState, so each change to it recomposes and is copied into the field.
    fieldState.setText(text.value)

    return fieldState
}
