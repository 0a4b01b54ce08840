/*
 * Draws a checkbox row made of a tappable box and a label that is either plain text or text with
 * clickable parts. A tap works out the next value from the shared state's current value, writes it
 * into that state and then passes it to the caller. The box border, the check icon and the label's
 * style and colours all read the same currentValue, so one setValue changes the whole row. The
 * previews show each of the three values with both label styles.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.CommonCheckboxState
import com.vellavik.common.compose.state.rememberUpdatedCheckboxState
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

/**
 * @Param style Simple or annotated style including text(s).
 * @Param state Checkbox state updated by observing current [CheckboxValue].
 */
@Composable
fun CommonCheckbox(
    style: CheckboxStyle,
    state: CommonCheckboxState,
    onClick: (CheckboxValue) -> Unit
) {
    Row(
        Modifier.padding(CheckboxSize.padding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping toggles between Selected and Default. Error is treated like Default, so tapping
        // an Error box makes it Selected, and tapping again makes it Default, not Error. Error
        // only appears when it is set from outside, as in the previews' initial state. The state
        // is updated before onClick runs, and the caller gets the new value as the argument.
        Checkbox(state, onClick = {
            val value = when (state.currentValue) {
                CheckboxValue.Default -> CheckboxValue.Selected
                CheckboxValue.Error -> CheckboxValue.Selected
                CheckboxValue.Selected -> CheckboxValue.Default
            }
            state.setValue(value)
            onClick(value)
        })

        // The spacer keeps a fixed gap between the tappable box and the label.
        Spacer(Modifier.size(CheckboxSize.boxAndTextSpacer()))
        // The label reads the same state as the box, so its colours and style change whenever the
        // box value changes.
        CheckboxText(style, state)
    }
}

/**
 * The outer box is the touch target and is sized to the padded size, larger than the visible box.
 * Its throttledClickable forwards taps to onClick, and its ripple is unbounded so it can spread
 * past the visible square. The inner box draws the fill and a border whose colour depends on the
 * current value.
 */
@Composable
private fun Checkbox(state: CommonCheckboxState, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(CheckboxSize.paddedBoxSize())
            .throttledClickable(
                indication = rememberRipple(bounded = false),
                onThrottledClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        //Visible box with border
        Box(
            modifier = Modifier
                .background(
                    color = CheckboxColors.backgroundColor(),
                    shape = CommonCheckboxShapes.backgroundShape()
                )
                .border(
                    CheckboxSize.borderWidth(),
                    CheckboxColors.borderColor(state.currentValue).value,
                    CommonCheckboxShapes.backgroundShape()
                )
                .size(CheckboxSize.boxSize())
        )
        // The check icon is drawn only for Selected. Default and Error both show an empty box and
        // differ only in their border colour.
        if (state.currentValue == CheckboxValue.Selected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
            )
        }
    }
}

/**
 * Simple styles draw one Text. Annotated styles pass the full text and the list of clickable
 * entries to CommonAnnotatedClickableText. Both branches take their text style and colours from
 * the current value, and the annotated branch also gets a separate colour for the clickable parts.
 */
@Composable
private fun CheckboxText(
    style: CheckboxStyle,
    state: CommonCheckboxState
) {
    when (style) {
        is CheckboxStyle.Simple -> Text(
            text = style.text,
            style = CheckboxTypography.textStyle(state.currentValue).value,
            color = CheckboxColors.textColor(state.currentValue).value
        )
        is CheckboxStyle.Annotated -> CommonAnnotatedClickableText(
            CommonAnnotatedTextStyle(
                color = CheckboxColors.textColor(state.currentValue).value,
                clickableColor = CheckboxColors.clickableTextColor(state.currentValue).value,
                style = CheckboxTypography.textStyle(state.currentValue).value
            ),
            style.fullText,
            style.clickableTextList
        )
    }
}

/** Default. */
@Preview(showSystemUi = true)
@Composable
private fun CommonCheckboxDefaultPreview() {
    CommonCheckbox(
        style = CheckboxStyle.Simple(DUMMY_TEXT),
        state = rememberUpdatedCheckboxState(),
        onClick = {}
    )
}

/** Selected. */
@Preview(showSystemUi = true)
@Composable
private fun CommonCheckboxSelectedPreview() {
    // The long text shows how a label that runs past one line sits next to the box.
    CommonCheckbox(
        style = CheckboxStyle.Simple(DUMMY_TEXT_LONG),
        state = rememberUpdatedCheckboxState(CheckboxValue.Selected),
        onClick = {}
    )
}

/** Error. */
@Preview(showSystemUi = true)
@Composable
private fun CommonCheckboxErrorPreview() {
    CommonCheckbox(
        style = CheckboxStyle.Simple(DUMMY_TEXT_LONG),
        state = rememberUpdatedCheckboxState(CheckboxValue.Error),
        onClick = {}
    )
}

/** Default with annotated (clickable) text. */
@Preview(showSystemUi = true)
@Composable
private fun CommonAnnotatedCheckboxDefaultPreview() {
    // Each annotated preview uses a single clickable entry with a no-op handler, so tapping the
    // text changes nothing there.
    CommonCheckbox(
        style = CheckboxStyle.Annotated(
            fullText = DUMMY_ANNOTATED_TEXT,
            clickableTextList = listOf(
                CommonClickableText(
                    text = "terms and conditions",
                    onClick = {}
                )
            )
        ),
        state = rememberUpdatedCheckboxState(),
        onClick = {}
    )
}

/** Selected with annotated (clickable) text. */
@Preview(showSystemUi = true)
@Composable
private fun CommonAnnotatedCheckboxSelectedPreview() {
    CommonCheckbox(
        style = CheckboxStyle.Annotated(
            fullText = DUMMY_ANNOTATED_TEXT,
            clickableTextList = listOf(
                CommonClickableText(
                    text = "terms and conditions",
                    onClick = {}
                )
            )
        ),
        state = rememberUpdatedCheckboxState(CheckboxValue.Selected),
        onClick = {}
    )
}

/** Error with annotated (clickable) text. */
@Preview(showSystemUi = true)
@Composable
private fun CommonAnnotatedCheckboxErrorPreview() {
    CommonCheckbox(
        style = CheckboxStyle.Annotated(
            fullText = DUMMY_ANNOTATED_TEXT,
            clickableTextList = listOf(
                CommonClickableText(
                    text = "terms and conditions",
                    onClick = {}
                )
            )
        ),
        state = rememberUpdatedCheckboxState(CheckboxValue.Error),
        onClick = {}
    )
}

/**
 * These strings are used only by the previews above.
 */
private const val DUMMY_TEXT = "Lorem ipsum dolor sit amet"
private const val DUMMY_TEXT_LONG = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed... consectetur adipiscing elit consectetur adipiscing elit"
/**
 * The annotated sample text contains a %s placeholder.
 */
private const val DUMMY_ANNOTATED_TEXT = "I have read and accepted the %s."
