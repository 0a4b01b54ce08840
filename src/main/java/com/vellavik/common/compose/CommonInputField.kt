/*
 * Renders a single-line text input inside a rounded surface, followed by trailing icons for the
 * text state, clearing, and password visibility. All parts read and mutate one shared
 * CommonInputFieldState. CommonInputField lays out the row, and InnerTextField draws an optional
 * hint behind a BasicTextField and writes each edit back into the state. The icon composables
 * render from that same state and change it on click. Typing and clearing both follow the same
 * order: set the text, reset the error, then call onTextChange. InputFieldTextStateEffect hands an
 * externally held text state to StateTriggeredEffect, whose action writes it into the field state.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import kotlinx.coroutines.CoroutineScope

/**
 * Common Compose Input Field
 *
 * @param onTextChange Listener called when text changes.
 * @param inputType The type of the input field which determines common visual transformation, keyboard type and password visibility toggle.
 * @param onPasswordVisibilityToggled Called with the resulting password visibility (as a Boolean) after user clicks the show password icon.
 * @param state The mutable state which will be used for displaying the state of the text field.
 * @param keyboardActions Comprehensive set of standard Keyboard actions actions, which is intended to simplify
 * configuration of text field behavior upon IME events.
 * @param keyboardImeAction The IME action to be set to the keyboard.
 * @param hint the text to show when the text input field is empty. Field remain empty, if no hint is provided.
 * @param modifier The modifier for customisation of the text field.
 *
 * Usage
 *
 * CommonInputField(
 *
 *      state = rememberCommonInputFieldState(),
 *
 *      onTextChange = { input -> },
 *
 *      inputType = CommonInputFieldType.Text,
 *
 *      hint =  "Enter some hint"
 *
 * )
 *
 */
@Suppress("LongParameterList")
@Composable
fun CommonInputField(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    inputType: CommonInputFieldType,
    modifier: Modifier = Modifier,
    onPasswordVisibilityToggled: (Boolean) -> Unit = {},
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardImeAction: ImeAction = ImeAction.Done,
    hint: String = ""
) {
    // The caller's modifier comes first and fillMaxWidth is appended after it. The same test tag
    // is set on every instance, so several fields on one screen share it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsResourceId("CommonInputField"),
        shape = CommonTheme.shapes.rounded5,
        color = CommonInputFieldColors.backgroundColor(),
        border = if (state.currentTextState.error) {
            // A 2dp red border is drawn only while the state's error flag is true. Null removes
            // the border entirely instead of drawing a transparent one.
            BorderStroke(2.dp, CommonTheme.palette.systemRed200)
        } else {
            null
        }
    ) {
        // Only the end edge gets padding here; the text itself is padded by the decoration box and
        // the hint's own padding inside InnerTextField.
        Row(
            modifier = Modifier.padding(end = CommonTheme.spacings.space050),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // InnerTextField takes weight 1f, so the trailing icons keep their own width and the
            // text area fills whatever is left of the row.
            InnerTextField(
                onTextChange = onTextChange,
                hint = hint,
                state = state,
                actions = keyboardActions,
                imeAction = keyboardImeAction,
                inputType = inputType
            )

            // The icon order is fixed: text-state icon first, then the clear icon, then the
            // input-type icon, each only when its own condition holds.
            TextStateActionIcon(state)

            // The clear icon shares onTextChange with the text field, so clearing reaches the
            // listener the same way typing does.
            ClearActionIcon(
                state = state,
                onTextChange = onTextChange
            )

            // Type-dependent icon, currently only the password visibility toggle; its click result
            // is reported through onPasswordVisibilityToggled.
            InputTypeActionIcon(
                state = state,
                type = inputType,
                onPasswordVisibilityToggled = onPasswordVisibilityToggled
            )
        }
    }
}

/**
 * Function for property setting of CommonInputFieldState state via a Composable property.
 *
 * @param textStateEffect state holding the text state to apply to the input field whenever it changes.
 * @param inputFieldState The state which will be used for input field visualization.
 *
 */
@Composable
fun <T : InputFieldTextState?> InputFieldTextStateEffect(
    textStateEffect: MutableState<T>,
    inputFieldState: CommonInputFieldState
) {
    // The lambda is remembered with inputFieldState as the key, so the same action instance is
    // passed to StateTriggeredEffect until a different state object arrives. The scope argument is
    // not used; the received InputFieldTextState is written straight into the field state.
    val effect: suspend (CoroutineScope, InputFieldTextState) -> Unit = remember(inputFieldState) {
        { scope, key ->
            inputFieldState.setTextState(key)
        }
    }

    // When the action fires for a change of textStateEffect is decided by StateTriggeredEffect;
    // this function only supplies the state and the action.
    return StateTriggeredEffect(
        state = textStateEffect,
        action = effect
    )
}

/**
 * Declared on RowScope because Modifier.weight is only available inside a Row.
 */
@Composable
private fun RowScope.InnerTextField(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    inputType: CommonInputFieldType,
    hint: String,
    actions: KeyboardActions,
    imeAction: ImeAction
) {
    Box(
        modifier = Modifier.weight(
            weight = 1f
        )
    ) {
        // Both checks use isBlank, so whitespace also counts as empty. For example, with hint
        // "Enter text" and current text "  ", the hint is still drawn behind the two typed spaces.
        if (hint.isNotBlank() && state.currentText.isBlank()) {
            // Hint text drawn behind the text field
            Text(
                text = hint,
                style = CommonTheme.typography.regular100Ui,
                modifier = Modifier.padding(CommonInputFieldSizes.fieldPadding()),
                color = CommonInputFieldColors.hintColor(state).value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Text color comes from the state on every recomposition, so it follows error or other
        // state changes without extra wiring.
        val textStyle = CommonTheme.typography.bold100Ui.copy(
            color = CommonInputFieldColors.textColor(state).value
        )

        // The capitalization, auto-correct and keyboard type come from the input type, while the
        // IME action comes from the caller (ImeAction.Done by default).
        val keyboardOptions = KeyboardOptions(
            capitalization = inputType.capitalization,
            autoCorrect = inputType.autoCorrect,
            keyboardType = inputType.keyboardType,
            imeAction = imeAction
        )

        // The visual transformation is derived from both the type and the state, so it is
        // recomputed whenever the state recomposes this field.
        val visualTransformation = inputType.visualTransformation(state)

        // The cursor color is also read from the state, wrapped in a SolidColor brush because
        // BasicTextField takes a Brush rather than a Color.
        val cursorBrush = SolidColor(CommonInputFieldColors.cursorColor(state).value)

        // The real input field
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.currentText,
            onValueChange = { text ->
                // Update state, reset the error and notify the listener
                state.setText(text)
                state.resetErrorState()

                onTextChange(text)
            },
            keyboardOptions = keyboardOptions,
            textStyle = textStyle,
            keyboardActions = actions,
            singleLine = true,
            maxLines = 1,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(CommonInputFieldSizes.fieldPadding())) {
                    // The typed text gets the same fieldPadding as the hint Text above, which
                    // keeps the hint and the entered text at the same position.
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Shows an icon that empties the field; it appears only while there is visible text.
 */
@Composable
private fun ClearActionIcon(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit
) {
    // A whitespace-only value counts as blank here, so no clear icon is shown for "   ".
    if (state.currentText.isNotBlank()) {
        // The click runs the same three steps as typing (set text, reset error, notify), so the
        // listener always receives "" after a clear.
        TextFieldActionIcon(
            iconRes = R.drawable.ic_clear_input,
            onClick = {
                state.setText("")
                state.resetErrorState()

                onTextChange("")
            },
            color = CommonTheme.palette.vellavikBlue400
        )
    }
}

/**
 * Picks the status icon from the current text state. The when has no else branch, so it must cover
 * every state handled here.
 */
@Composable
private fun TextStateActionIcon(state: CommonInputFieldState) {
    // The state is bound to a local so the smart cast to ErrorWithIcon can read its onClick.
    when (val textState = state.currentTextState) {
        // Confirm shows a green check that does not react to clicks, because onClick is null.
        InputFieldTextState.Confirm -> {
            TextFieldActionIcon(
                iconRes = R.drawable.ic_success_no_outline,
                onClick = null,
                color = CommonTheme.palette.vellavikGreen200
            )
        }
        is InputFieldTextState.ErrorWithIcon -> {
            // The error icon forwards the click handler carried by the ErrorWithIcon state itself.
            TextFieldActionIcon(
                iconRes = R.drawable.ic_input_error,
                onClick = textState.onClick,
                color = CommonTheme.palette.systemRed200
            )
        }
        // An empty Box keeps the branch composable while drawing nothing.
        InputFieldTextState.Default,
        InputFieldTextState.Error -> {
            // Show nothing for default and non-action error states
            Box(modifier = Modifier)
        }
    }
}

/**
 * Adds the visibility toggle for password fields only.
 */
@Composable
private fun InputTypeActionIcon(
    state: CommonInputFieldState,
    type: CommonInputFieldType,
    onPasswordVisibilityToggled: (Boolean) -> Unit
) {
    // Compares against the Password type directly; every other type falls through to the empty
    // Box.
    if (type == CommonInputFieldType.Password) {
        // The state is toggled first and then read, so the callback gets the new value. For
        // example, if the password is hidden, one click passes true.
        TextFieldActionIcon(
            iconRes = R.drawable.ic_show_password,
            onClick = {
                state.togglePasswordVisibility()
                onPasswordVisibilityToggled(state.passwordVisible)
            },
            color = CommonInputFieldColors.passwordIconColor(state).value
        )
    } else {
        // Show nothing, if the type is not Password
        Box(modifier = Modifier)
    }
}

/**
 * Plain text with the default state shows only the clear icon, since the text is non-blank.
 */
@Preview(showBackground = true)
@Composable
private fun CommonInputFieldDefaultTextPreview() {
    CommonInputField(
        state = rememberCommonInputFieldState("Hello world!", InputFieldTextState.Default),
        onTextChange = {},
        inputType = CommonInputFieldType.Text,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldTextErrorWithoutIconPreview() {
    // Empty text with Error shows the hint and the red border, and no clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState("", InputFieldTextState.Error),
        onTextChange = {},
        inputType = CommonInputFieldType.Text,
        modifier = Modifier,
        hint = "Enter text"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldTextErrorWithIconPreview() {
    // ErrorWithIcon with an empty lambda shows the red error icon, a clickable no-op, next to the
    // clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState(
            "Hello world!",
            InputFieldTextState.ErrorWithIcon {}
        ),
        onTextChange = {},
        inputType = CommonInputFieldType.Text,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldTextConfirmPreview() {
    // Confirm adds the green check before the clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState("Hello world!", InputFieldTextState.Confirm),
        onTextChange = {},
        inputType = CommonInputFieldType.Text,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldDefaultEmailPreview() {
    // The hint is not visible here, because the field already holds text.
    CommonInputField(
        state = rememberCommonInputFieldState("preview@mail.example", InputFieldTextState.Default),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier,
        hint = "Enter email"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldEmptyEmailPreview() {
    // Empty text and no hint, so the field area shows nothing but the cursor when focused.
    CommonInputField(
        state = rememberCommonInputFieldState("", InputFieldTextState.Default),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldEmailWithHintPreview() {
    // Empty text with a hint, so "Enter email" is drawn behind the field.
    CommonInputField(
        state = rememberCommonInputFieldState("", InputFieldTextState.Default),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier,
        hint = "Enter email"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldEmailErrorWithoutIconPreview() {
    // The email error state without an icon relies on the border alone to signal the error.
    CommonInputField(
        state = rememberCommonInputFieldState("", InputFieldTextState.Error),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier,
        hint = "Enter email"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldEmailErrorWithIconPreview() {
    // Icon error on an email field: both the error icon and the clear icon are shown.
    CommonInputField(
        state = rememberCommonInputFieldState(
            "preview@mail.example",
            InputFieldTextState.ErrorWithIcon {}
        ),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier,
        hint = "Enter email"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldEmailConfirmPreview() {
    // Confirmed email: green check followed by the clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState("preview@mail.example", InputFieldTextState.Confirm),
        onTextChange = {},
        inputType = CommonInputFieldType.EmailAddress,
        modifier = Modifier,
        hint = "Enter email"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldDefaultPasswordPreview() {
    // Password type adds the visibility toggle after the clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState("PASSWORD_PLACEHOLDER", InputFieldTextState.Default),
        onTextChange = {},
        inputType = CommonInputFieldType.Password,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldShownPasswordPreview() {
    CommonInputField(
        state = rememberCommonInputFieldState("PASSWORD_PLACEHOLDER", InputFieldTextState.Default).apply {
            // The remembered state is toggled so the preview renders with the password shown.
            togglePasswordVisibility()
        },
        onTextChange = {},
        inputType = CommonInputFieldType.Password,
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldPasswordErrorWithoutIconPreview() {
    // Empty password with Error shows the hint, the border and the toggle, but no clear icon.
    CommonInputField(
        state = rememberCommonInputFieldState("", InputFieldTextState.Error),
        onTextChange = {},
        inputType = CommonInputFieldType.Password,
        modifier = Modifier,
        hint = "Enter password"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldPasswordErrorWithIconPreview() {
    // Password with ErrorWithIcon shows all three trailing icons at once.
    CommonInputField(
        state = rememberCommonInputFieldState(
            "PASSWORD_PLACEHOLDER",
            InputFieldTextState.ErrorWithIcon {}
        ),
        onTextChange = {},
        inputType = CommonInputFieldType.Password,
        modifier = Modifier,
        hint = "Enter password"
    )
}

@Preview(showBackground = true)
@Composable
private fun CommonInputFieldPasswordConfirmPreview() {
    // Confirmed password shows the check, the clear icon and the toggle.
    CommonInputField(
        state = rememberCommonInputFieldState("PASSWORD_PLACEHOLDER", InputFieldTextState.Confirm),
        onTextChange = {},
        inputType = CommonInputFieldType.Password,
        modifier = Modifier,
        hint = "Enter password"
    )
}
