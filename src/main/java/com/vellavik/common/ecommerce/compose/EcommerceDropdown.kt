/*
 * Renders a read-only dropdown field whose text lives in a CommonInputFieldState, with a menu of
 * choices that depends on the style variant. EcommerceDropdown keeps the open or closed flag
 * locally and drives both the arrow rotation and the menu from it. When an item is picked, it
 * writes the value into the shared input state before notifying the style's callback.
 * NonEditableInputField only displays that state and shows the hint while the text is blank.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

/**
 * The clip, border and background are chained after the caller's modifier, so any padding or size
 * the caller passes applies outside the clipped, bordered area.
 */
@Composable
fun EcommerceDropdown(
    style: EcommerceDropdownStyle,
    modifier: Modifier = Modifier,
    inputFieldState: CommonInputFieldState,
    hint: String,
) {
    // Held with remember, so it survives recomposition but starts closed again whenever the
    // composable re-enters the composition.
    var expanded by remember { mutableStateOf(false) }
    val modifierWithBorder = modifier
        .clip(CommonTheme.shapes.rounded5)
        .then(
            if (inputFieldState.currentTextState == InputFieldTextState.Error) {
                Modifier.border(
                    BorderStroke(
                        width = 2.dp,
                        color = CommonTheme.palette.systemRed200,
                    ),
                )
            } else {
                Modifier
            },
        )
        .background(CommonTheme.palette.vellavikBlue100)
    ExposedDropdownMenuBox(
        expanded = expanded,
        modifier = modifierWithBorder,
        onExpandedChange = { expanded = !expanded },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field all the row width the arrow icon does not take.
            NonEditableInputField(
                modifier = Modifier.weight(1f),
                inputFieldState = inputFieldState,
                hint = hint,
            )

            // Animates between 0 and 180 degrees over 300 ms, so the down arrow points up while
            // the menu is open.
            val rotation by animateFloatAsState(
                targetValue = if (expanded) 180f else 0f,
                label = "Arrow Rotation",
                animationSpec = tween(durationMillis = 300),
            )

            Image(
                painter = painterResource(R.drawable.ic_arrow_down_black),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = CommonTheme.spacings.space100)
                    .rotate(rotation),
            )
        }

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            when (style) {
                is EcommerceDropdownStyle.Salutation -> {
                    // The localized label is resolved during composition and captured by the click
                    // lambda, so the string that is shown is the same one written into the field.
                    style.titleList.forEach { item ->
                        val itemString = localizedStringResource(item.stringResource)
                        DropdownMenuItem(
                            onClick = {
                                inputFieldState.setText(itemString)
                                inputFieldState.setTextState(InputFieldTextState.Default)
                                style.onSalutationSelected(item)
                                expanded = false
                            },
                        ) {
                            Text(
                                text = itemString,
                                style = CommonTheme.typography.regular100Ui,
                            )
                        }
                    }
                }
                is EcommerceDropdownStyle.Country -> {
                    // Country entries are plain strings, shown and stored unchanged with no
                    // localization step.
                    style.countryList.forEach { item ->
                        DropdownMenuItem(
                            onClick = {
                                inputFieldState.setText(item)
                                inputFieldState.setTextState(InputFieldTextState.Default)
                                style.onCountrySelected(item)
                                expanded = false
                            },
                        ) {
                            Text(
                                text = item,
                                style = CommonTheme.typography.regular100Ui,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun NonEditableInputField(
    modifier: Modifier = Modifier,
    inputFieldState: CommonInputFieldState,
    hint: String,
) {
    Box(modifier = modifier) {
        // Hint Text (if applicable)
        if (hint.isNotBlank() && inputFieldState.currentText.isBlank()) {
            // Drawn beneath the text field in the same Box, and only when a non-blank hint exists
            // and the field is empty, so it disappears once a value is set.
            Text(
                text = hint,
                modifier = Modifier.padding(
                    start = CommonTheme.spacings.space100,
                    top = CommonTheme.spacings.space200,
                    bottom = CommonTheme.spacings.space200,
                ),
                color = CommonTheme.palette.vellavikBlue400,
                style = CommonTheme.typography.regular100Ui,
            )
        }

        // Disabled and read-only with a no-op onValueChange, so typing cannot change the text. The
        // decorationBox draws only the inner field with nothing around it.
        BasicTextField(
            value = inputFieldState.currentText,
            onValueChange = { },
            enabled = false,
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            textStyle = CommonTheme.typography.bold100Ui,
            decorationBox = { innerTextField -> innerTextField() },
        )
    }
}
