/*
 * Shows a full-width button that turns into a progress bar, driven by a CommonProgressButtonState.
 * The progress track is always drawn, and a Crossfade lays the button over it only while the style
 * is Button. The fill and label fade in after a 500 ms delay once the style becomes Progress.
 * storedText keeps the last text seen for a given style, so a layer that is fading out still shows
 * its own text after the style changes.
 */
package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonProgressButtonState
import com.vellavik.common.compose.state.rememberUpdatedCommonProgressButtonState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * onClick goes only to the button layer, so taps do nothing while the style is Progress; enabled
 * comes from state.currentlyEnabled.
 */
@Composable
fun CommonProgressButton(
    state: CommonProgressButtonState,
    onClick: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Progress(state)
        // The key is a Boolean, so a new progress value or new text within the same style does not
        // restart the crossfade; only switching between Button and Progress does. When the key is
        // false, nothing is drawn here and the progress track underneath shows.
        Crossfade(
            targetState = state.currentStyle is ProgressButtonStyle.Button,
            label = "Progress CrossAlpha",
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = CommonEaseInOutEasing
            )
        ) {
            if (it) {
                CommonButton(
                    buttonStyle = ButtonStyle.Primary,
                    text = storedText<ProgressButtonStyle.Button>(state),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.currentlyEnabled,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun Progress(state: CommonProgressButtonState) {
    // The 500 ms delay starts the fade-in after the 300 ms crossfade has finished. Switching back
    // to Button also waits 500 ms before fading out, while the button fades in on top.
    val progressAlpha by animateFloatAsState(
        targetValue = if (state.currentStyle is ProgressButtonStyle.Progress) 1f else 0f,
        label = "Progress Alpha",
        animationSpec = tween(
            durationMillis = 100,
            delayMillis = 500,
            easing = CommonEaseInOutEasing
        )
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background track
        Box(Modifier
            .background(CommonTheme.palette.vellavikBlue500, CommonTheme.shapes.rounded10)
            .fillMaxSize())

        // Animated green fill
        val progress = state.currentStyle as? ProgressButtonStyle.Progress
        // Any style other than Progress targets 0f, so the fill shrinks back to empty over 200 ms.
        val animatedProgress by animateFloatAsState(
            targetValue = progress?.progress ?: 0f,
            label = "Progress",
            animationSpec = tween(
                durationMillis = 200,
                delayMillis = 0,
                easing = CommonEaseInOutEasing
            )
        )
        // The clip sits outside the scaling layer, so it keeps the full-width rounded outline. The
        // scaled fill gets rounded left corners from it and a straight right edge. The origin (0,
        // 0) pins the scale to the top-left, so scaleX 0.69 covers the left 69% of the width.
        Box(
            Modifier
                .fillMaxSize()
                .clip(CommonTheme.shapes.rounded10)
                .graphicsLayer {
                    // Expand horizontally from the left
                    scaleX = animatedProgress
                    // Ensure scaling starts from the left edge
                    transformOrigin = TransformOrigin(0f, 0f)
                }
                .background(CommonTheme.palette.vellavikGreen200.copy(alpha = progressAlpha))
        )
        // The label shares progressAlpha with the fill, so both appear and disappear together.
        Text(
            text = storedText<ProgressButtonStyle.Progress>(state),
            modifier = Modifier
                .padding(start = CommonTheme.spacings.space200)
                .align(Alignment.CenterStart)
                .alpha(progressAlpha),
            style = CommonTheme.typography.bold100Ui.copy(color = Color.White)
        )
    }
}

@Composable
private inline fun <reified S: ProgressButtonStyle> storedText(state: CommonProgressButtonState): String {
    // The value starts from whatever style is current at first composition, even if that style is
    // not S. For example, the Progress layer first composed under a Button style starts with the
    // button text, but it stays hidden at alpha 0.
    val progressStateTextRes = remember { mutableStateOf(state.currentStyle.textRes) }

    // This runs after composition, so new text appears one frame after a style change. Styles
    // other than S leave the stored value alone, which keeps the old text on the layer that is
    // fading out.
    LaunchedEffect(state.currentStyle) {
        if (state.currentStyle is S) {
            progressStateTextRes.value = state.currentStyle.textRes
        }
    }

    return localizedStringResource(progressStateTextRes.value)
}

@Composable
@Preview
private fun ButtonStyleEnabledPreview() {
    CommonProgressButton(
        state = rememberUpdatedCommonProgressButtonState(
            style = ProgressButtonStyle.Button(
                textRes = StringResFormat(MR.strings.firmware_update_start_button)
            ),
            enabled = true
        ),
        onClick = {}
    )
}

@Composable
@Preview
private fun ButtonStyleDisabledPreview() {
    CommonProgressButton(
        state = rememberUpdatedCommonProgressButtonState(
            style = ProgressButtonStyle.Button(
                textRes = StringResFormat(MR.strings.firmware_update_close_button)
            ),
            enabled = false
        ),
        onClick = {}
    )
}

@Composable
@Preview
private fun ProgressStylePreview() {
    // With progress 0.69f, the green fill spans 69% of the track width.
    CommonProgressButton(
        state = rememberUpdatedCommonProgressButtonState(
            style = ProgressButtonStyle.Progress(
                textRes = StringResFormat(MR.strings.firmware_update_status_installing),
                progress = 0.69f
            ),
            enabled = true
        ),
        onClick = {}
    )
}
