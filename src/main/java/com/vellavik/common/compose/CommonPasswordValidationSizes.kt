/*
 * Animates a progress value over 250 ms with the shared easing and returns it as a State for use
 * as scaleX. The target is passed through without clamping.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.vellavik.common.app.animations.CommonEaseInOutEasing

object CommonPasswordValidationSizes {

    @Composable
    fun scaleX(progress: Float): State<Float> =
        animateFloatAsState(
            progress,
            tween(250, easing = CommonEaseInOutEasing),
            label = "Validation ScaleX"
        )
}
