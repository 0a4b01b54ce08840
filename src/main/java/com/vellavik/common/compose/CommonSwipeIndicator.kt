/*
 * Draws a swipe-up hint panel: a rounded-top colored block holding an animated arrow icon and a
 * crossfading label, followed by a scrim spacer in the same color and shape. The state object
 * supplies the enabled flag, visibility and text. Two transitions built from these drive the
 * values taken from SwipeIndicatorAnimations, which set the panel and icon alpha and the icon's
 * vertical offset.
 */
package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.vellavik.common.R
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonSwipeIndicatorState
import com.vellavik.common.compose.state.rememberCommonSwipeIndicatorState

@Composable
fun CommonSwipeIndicator(
    modifier: Modifier = Modifier,
    scrimModifier: Modifier = Modifier,
    state: CommonSwipeIndicatorState = rememberCommonSwipeIndicatorState(),
) {
    // The two transitions are kept apart: the enabled flag only feeds the icon offset, while
    // visibility only feeds the alpha values, so each can animate without the other.
    val enabledTransition = SwipeIndicatorAnimations.enabledTransition(state.currentlyEnabled)
    val visibilityTransition = SwipeIndicatorAnimations.shownTransition(state.currentVisibility)
    // The outer column takes a bare Modifier. The caller's modifier reaches only the inner panel,
    // and scrimModifier reaches only the scrim beneath it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Alpha comes before background in the chain, so fading the panel fades its fill color
        // too.
        Column(
            modifier = modifier
                .alpha(SwipeIndicatorAnimations.backgroundAlpha(visibilityTransition))
                .background(
                    color = CommonTheme.palette.vellavikBlue600,
                    shape = CommonTheme.shapes.roundedTop10,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Icon and text share this Box at bottom center. The text is declared later, so it
            // draws over the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(SwipeIndicatorAnimations.iconAlpha(visibilityTransition)),
                contentAlignment = Alignment.BottomCenter,
            ) {
                AnimatedSwipeUpIcon(transition = enabledTransition)
                CrossfadeText(text = state.currentText)
            }
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
        }
        // Scrim area below the indicator, sized by the caller through scrimModifier
        Spacer(
            modifier = scrimModifier
                .background(
                    color = CommonTheme.palette.vellavikBlue600,
                    shape = CommonTheme.shapes.roundedTop10,
                )
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun AnimatedSwipeUpIcon(transition: Transition<Boolean>) {
    // Setting translationY inside graphicsLayer moves the icon only when it is drawn, so the
    // animated offset never changes the layout or pushes the text.
    val offsetY = SwipeIndicatorAnimations.offsetY(transition)
    Icon(
        painter = painterResource(id = R.drawable.ic_swipe_up),
        contentDescription = null,
        modifier = Modifier.graphicsLayer {
            translationY = offsetY.toPx()
        },
        tint = CommonTheme.palette.vellavikBlue300,
    )
}

@Composable
private fun CrossfadeText(text: String) {
    // Crossfade is keyed on the string. A new currentText fades the old label into the new one
    // over 300 ms, while an equal string starts no animation.
    Crossfade(
        targetState = text,
        animationSpec = tween(300, easing = CommonEaseInOutEasing),
        label = "Text CrossAlpha",
    ) {
        // This uses the lambda's state rather than the text parameter, so both old and new labels
        // render while a fade runs.
        Text(
            text = it,
            style = CommonTheme.typography.regular050.copy(color = CommonTheme.palette.vellavikBlue300),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CommonTheme.spacings.space100),
        )
    }
}

@CommonPreview
@Composable
private fun CommonSwipeIndicatorDefaultPreview() {
    // The preview relies on the default remembered state.
    CommonSwipeIndicator()
}
