/*
 * Animates slider progress toward each new target over 300 ms with the common ease-in-out easing.
 * The returned State updates every frame, and a change mid-animation retargets from the current
 * value.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.vellavik.common.app.animations.CommonEaseInOutEasing

object SliderAnimation {
    @Composable
    fun animateProgress(progress: Float): State<Float> = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 300, easing = CommonEaseInOutEasing),
        label = "Progress",
    )
}
