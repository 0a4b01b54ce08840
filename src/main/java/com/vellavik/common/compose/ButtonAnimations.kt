/*
 * Animates a button color toward a target over 250 ms with the common ease-in-out curve and no
 * delay. Each new target restarts the tween from the current animated value, so callers can pass
 * the resolved color on every recomposition.
 */
package com.vellavik.common.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.animations.CommonEaseInOutEasing

internal object ButtonAnimations {
    @Composable
    fun animatedColor(targetColor: Color): State<Color> {
        return animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0,
                easing = CommonEaseInOutEasing,
            ),
            label = "Button Color",
        )
    }
}
