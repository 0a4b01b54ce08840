/*
 * Computes an icon's alpha for the current composition, either a steady fade between on and off or
 * a looping blink while active; iconAlpha picks the path from the flashing flag.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import com.vellavik.common.app.animations.CommonEaseInOutEasing

internal object AnimatedFlashIconAnimations {

    @Composable
    fun iconAlpha(active: Boolean, flashing: Boolean): Float = if (flashing) {
        iconFlashingAlpha(active)
    } else {
        iconOnOffAlpha(active)
    }

    @Composable
    fun iconFlashingAlpha(active: Boolean): Float {
        // The infinite transition is only created while active, so turning active off drops it and
        // jumps straight to full alpha instead of fading.
        return if (active) {
            val transition = rememberInfiniteTransition(label = "Icon Flashing Transition")
            // Reverse mode runs 1 to 0 over 500 ms and back again, so one full blink takes a
            // second.
            transition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 500, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "Icon Flashing Alpha"
            ).value
        } else {
            1f
        }
    }

    @Composable
    fun iconOnOffAlpha(active: Boolean): Float = animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = CommonEaseInOutEasing,
        ),
        label = "Icon Alpha",
    ).value
}
