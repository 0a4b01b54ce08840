package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable

import com.vellavik.common.compose.InputFieldTextStateEffect
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

@Composable
fun rememberCommonInputFieldState(
    text: String,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    // The saver lets the field survive configuration changes and process death, so the initial
    // text and state only seed the first composition.
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }

    return fieldState
}

@Composable
fun rememberCommonInputFieldState(
    text: String,
    textStateEffect: MutableState<InputFieldTextState>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }

    // This keeps the field in step with the external state holder for as long as this composition
    // lives.
    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )

    return fieldState
}

@Composable
fun rememberUpdatedCommonInputFieldState(
    text: String,
    textStateEffect: MutableState<InputFieldTextState>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text, textState) }

    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )
    // Runs on every recomposition, so the caller's text always overrides edits held in the field;
    // the saved value only matters before the first call.
    fieldState.setText(text)

    return fieldState
}

@Composable
fun rememberUpdatedCommonInputFieldState(
    text: MutableState<String>,
    textStateEffect: MutableState<InputFieldTextState>,
    textState: InputFieldTextState = InputFieldTextState.Default,
): CommonInputFieldState {
    val fieldState = rememberSaveable(saver = CommonInputFieldState.saver) { CommonInputFieldState(text.value, textState) }

    InputFieldTextStateEffect(
        textStateEffect,
        fieldState
    )
    // The MutableState is read during composition, so changing it recomposes and pushes the new
    // text into the field.
    fieldState.setText(text.value)

    return fieldState
}
