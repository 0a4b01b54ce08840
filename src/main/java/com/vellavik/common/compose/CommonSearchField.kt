/*
 * Renders a rounded, full-width search input made of a fixed search icon, a text area that takes
 * the remaining width, and a clear button. The caller owns the text in a CommonInputFieldState.
 * Every edit, including clearing, first writes the new string to that state and then passes it to
 * onTextChange, so the state and the caller get the same value in the same order. The hint is
 * drawn in the same Box as the text field and shows only while the text is empty. Two previews
 * show the empty case and the filled case.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

@Composable
fun CommonSearchField(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardImeAction: ImeAction = ImeAction.Done,
    hint: String = "",
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsResourceId("CommonSearchField"),
        shape = CommonTheme.shapes.rounded10,
        color = CommonSearchFieldColors.backgroundColor(),
    ) {
        // The start padding is wider than the end padding; the end holds only the optional clear
        // icon.
        Row(
            modifier = Modifier
                .padding(
                    start = CommonTheme.spacings.space200,
                    end = CommonTheme.spacings.space050,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SearchIcon()
            Spacer(Modifier.width(CommonTheme.spacings.space050))
            // InnerTextField is a RowScope extension so it can use weight(1f), which makes it fill
            // all the width the icons leave.
            InnerTextField(
                state = state,
                onTextChange = onTextChange,
                hint = hint,
                keyboardActions = keyboardActions,
                keyboardImeAction = keyboardImeAction
            )
            // When this composes nothing, the weighted text area grows to fill the freed width.
            ClearActionIcon(state, onTextChange)
        }
    }
}

@Composable
private fun SearchIcon() = Image(
    painter = painterResource(R.drawable.ic_search),
    contentDescription = null,
    modifier = Modifier.requiredSize(40.dp),
)

@Composable
private fun RowScope.InnerTextField(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    hint: String,
    keyboardActions: KeyboardActions,
    keyboardImeAction: ImeAction,
) = Box(
    modifier = Modifier.weight(1f),
    contentAlignment = Alignment.TopStart,
) {
    // The hint checks isEmpty while the clear icon checks isNotBlank. For text "  " the hint is
    // hidden because the text is not empty, and the clear icon is also hidden because the text is
    // blank.
    if (hint.isNotBlank() && state.currentText.isEmpty()) {
        // The hint comes before BasicTextField in the Box, so it is drawn beneath the typed text,
        // aligned top-start.
        Text(
            hint,
            modifier = Modifier.padding(vertical = CommonTheme.spacings.space200),
            color = CommonSearchFieldColors.hintColor().value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CommonTheme.typography.regular100Ui,
        )
    }
    // The displayed value always comes from state.currentText, so the text changes only because
    // setText is called before onTextChange runs.
    BasicTextField(
        value = state.currentText,
        onValueChange = { newText ->
            state.setText(newText)
            onTextChange(newText)
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = CommonTheme.typography.bold100Ui.copy(
            color = CommonSearchFieldColors.textColor().value
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = keyboardImeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        visualTransformation = VisualTransformation.None,
        cursorBrush = SolidColor(CommonSearchFieldColors.cursorColor().value),
        decorationBox = { innerTextField -> innerTextField() },
    )
}

@Composable
private fun ClearActionIcon(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit
) {
    // The icon is left out of the composition entirely rather than hidden, so it takes no space
    // and cannot be clicked when the text is blank.
    if (state.currentText.isNotBlank()) {
        TextFieldActionIcon(
            iconRes = R.drawable.ic_clear_input,
            onClick = {
                state.setText("")
                onTextChange("")
            },
            color = CommonTheme.palette.vellavikBlue400,
        )
    }
}

@NightModePreview
@Composable
private fun CommonSearchFieldEmptyPreview() {
    // Empty text with a hint shows the hint and no clear icon.
    CommonSearchField(
        rememberCommonInputFieldState(text = "", InputFieldTextState.Default),
        onTextChange = {},
        hint = "Type something to search",
    )
}


@NightModePreview
@Composable
private fun CommonSearchFieldFilledPreview() {
    // Non-blank text hides the hint and shows the clear icon.
    CommonSearchField(
        rememberCommonInputFieldState(text = "TDC", InputFieldTextState.Default),
        onTextChange = {},
        hint = "Type something to search",
    )
}
