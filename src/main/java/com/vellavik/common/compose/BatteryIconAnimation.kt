/*
 * Supplies the scale and alpha for a battery fill. When animated, each value loops on its own
 * infinite transition with a 2500 ms cycle; otherwise scale comes from calculateScaleByPercentage
 * and alpha stays at 1. In the loop, scale grows from 0 to 1 over the first 2000 ms while alpha
 * holds at 1, then alpha fades to 0 by 2200 ms, so the fill grows, vanishes and restarts.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.vellavik.common.app.animations.BatteryChargeScaleEasing
import com.vellavik.common.app.animations.CommonEaseInEasing

internal object BatteryIconAnimation {
    @Composable
    fun fillScale(animated: Boolean, percentage: Int?): Float {
        return if (animated) {
            // The transition is remembered only inside this branch, so flipping animated switches
            // between this loop and the static percentage scale.
            val infiniteTransition = rememberInfiniteTransition()
            val scale by infiniteTransition.animateFloat(
                initialValue = 0.0f,
                targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        0.0f at 0
                        1.0f at 2000 with BatteryChargeScaleEasing
                        // After 1.0 at 2000 ms the value stays at the 1.0 target until 2500 ms,
                        // then Restart jumps it back to 0.0.
                        durationMillis = 2500
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
            scale
        } else {
            // A null percentage is passed through unchanged to calculateScaleByPercentage.
            calculateScaleByPercentage(percentage)
        }
    }

    @Composable
    fun fillAlpha(animated: Boolean): Float {
        return if (animated) {
            val infiniteTransition = rememberInfiniteTransition()
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1.0f,
                targetValue = 0.0f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        1.0f at 0
                        1.0f at 2000
                        // From 2200 ms to 2500 ms alpha stays at the 0.0 target, leaving a blank
                        // pause before Restart returns it to 1.0.
                        0.0f at 2200 with CommonEaseInEasing
                        durationMillis = 2500
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
            alpha
        } else {
            // Without animation the fill is fully opaque.
            1.0f
        }
    }
}
