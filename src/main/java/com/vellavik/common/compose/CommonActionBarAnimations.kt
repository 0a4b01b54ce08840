/*
 * Animation settings for the action bar: a 300 ms tween for crossfades, and a back button alpha
 * animated with the same duration and easing.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

import com.vellavik.common.app.animations.CommonEaseInOutEasing

internal object CommonActionBarAnimations {
    @Composable
    fun crossfadeAnimationSpec() = tween<Float>(
        durationMillis = 300,
        easing = CommonEaseInOutEasing
    )

    @Composable
    fun backButtonAlpha(forwardNavigation: Boolean): Float {
        // The alpha moves toward 1f on forward navigation and toward 0f otherwise. Reading value
        // here makes the caller recompose on each animation frame.
        return animateFloatAsState(
            targetValue = if (forwardNavigation) 1f else 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = CommonEaseInOutEasing
            ),
            label = "Back Button Alpha"
        ).value
    }
}
