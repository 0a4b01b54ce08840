/*
 * Wraps AnimatedContent so that each change of the target value fades the old content out over 200
 * ms. The new content waits 400 ms, fades in over 200 ms, and briefly pulses in scale, anchored at
 * its bottom-left corner.
 */
package com.vellavik.common.compose.animations

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.TransformOrigin
import com.vellavik.common.app.animations.CommonEaseInEasing
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.animations.CommonEaseOutEasing

@Composable
fun <T> CrossAnimate(
    targetValue: T,
    content: @Composable AnimatedVisibilityScope.(targetState: T) -> Unit
) {
    // The fade-out ends at 200 ms and the fade-in only starts at 400 ms, so for roughly 200 ms
    // neither old nor new content is visible.
    AnimatedContent(
        targetState = targetValue,
        transitionSpec = {
            ContentTransform(
                fadeIn(
                    tween(
                        200,
                        400,
                        CommonEaseInOutEasing
                    ),
                    initialAlpha = 0f
                ) + scaleIn(
                    transformOrigin = TransformOrigin(
                        0f, 1f
                    ),
                    animationSpec = keyframes {
                        // Total duration
                        durationMillis = 950

                        val initialsScale = 1f

                        // Hold, then grow briefly and settle back
                        initialsScale at 0
                        // Scale holds at 1 until 500 ms, so the pulse begins midway through the
                        // fade-in, which runs from 400 to 600 ms.
                        initialsScale at 500 with CommonEaseOutEasing
                        // The segment from 500 to 750 ms eases out up to a peak of 1.2. The
                        // segment from 750 ms eases in back to 1 at 950 ms.
                        1.2f at 750 with CommonEaseInEasing
                        initialsScale at 950
                    }
                ),
                fadeOut(
                    tween(200,
                        easing = CommonEaseInOutEasing
                    ),
                    targetAlpha = 0f
                )
            )
        }, label = "CrossAnimate",
        content = content
    )
}
