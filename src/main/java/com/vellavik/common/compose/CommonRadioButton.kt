/*
 * Draws a selectable circular radio button that reflects a CommonSwitchState but never changes it,
 * so callers must toggle the state themselves. The selected value read from state.currentValue
 * drives a Crossfade. Each frame's circle takes its fill, border and checkmark colors from
 * RadioButtonColors, given the enabled flag, that value and the WorldStyle. The previews render
 * every combination of enabled, selected and White or Blue style.
 */
package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonSwitchState
import com.vellavik.common.compose.state.rememberSwitchState
import com.vellavik.multiplatform.utils.WorldStyle

@Composable
fun CommonRadioButton(
    state: CommonSwitchState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    style: WorldStyle = WorldStyle.White
) {
    // The caller's modifier sizes this outer box, but the inner circle stays 30dp and is pinned to
    // the top-left corner. A larger modifier size therefore leaves empty space to the right and
    // below instead of centering the circle.
    Box(
        modifier = modifier.background(CommonTheme.palette.transparent, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Each faded layer draws from its own value rather than from state, so during a switch the
        // outgoing circle keeps its old look. Selected circles get a solid fill with a 0dp border,
        // and unselected ones get a 2dp ring whose color does not depend on value.
        Crossfade(state.currentValue, label = "Radio Selection CrossAlpha") { value ->
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .background(
                        color = RadioButtonColors.background(enabled, value, style),
                        shape = CircleShape
                    )
                    .border(
                        width = if (value) 0.dp else 2.dp,
                        color = RadioButtonColors.border(enabled, style),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Only selected circles show the checkmark, and its null content description gives
                // it no spoken label.
                if (value) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = RadioButtonColors.checkmarkIcon(enabled, style)
                    )
                }
            }
        }
    }
}

/**
 * Unselected and enabled, with the default White style.
 */
@Preview
@Composable
private fun CommonRadioButtonEnabledPreview() {
    CommonRadioButton(
        state = rememberSwitchState(false),
        enabled = true
    )
}

@Preview
@Composable
private fun CommonRadioButtonEnabledSelectedPreview() {
    CommonRadioButton(
        state = rememberSwitchState(true),
        enabled = true
    )
}

@Preview
@Composable
private fun CommonRadioButtonDisabledPreview() {
    CommonRadioButton(
        state = rememberSwitchState(false),
        enabled = false
    )
}

@Preview
@Composable
private fun CommonRadioButtonDisabledSelectedPreview() {
    CommonRadioButton(
        state = rememberSwitchState(true),
        enabled = false
    )
}

/**
 * Blue style repeats the four enabled and selected cases above.
 */
@Preview
@Composable
private fun CommonRadioButtonEnabledBluePreview() {
    CommonRadioButton(
        state = rememberSwitchState(false),
        enabled = true,
        style = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun CommonRadioButtonEnabledSelectedBluePreview() {
    CommonRadioButton(
        state = rememberSwitchState(true),
        enabled = true,
        style = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun CommonRadioButtonDisabledBluePreview() {
    CommonRadioButton(
        state = rememberSwitchState(false),
        enabled = false,
        style = WorldStyle.Blue
    )
}

@Preview
@Composable
private fun CommonRadioButtonDisabledSelectedBluePreview() {
    CommonRadioButton(
        state = rememberSwitchState(true),
        enabled = false,
        style = WorldStyle.Blue
    )
}
