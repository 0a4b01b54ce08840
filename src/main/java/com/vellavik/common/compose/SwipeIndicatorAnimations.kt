/*
 * Builds the animated values for a swipe indicator in Compose. Two factory methods turn an enabled
 * flag and a visibility value into Transitions. The other methods read one of those Transitions
 * and return a per-frame offset, color or alpha. Callers create the Transitions during composition
 * and pass the Boolean one to offsetY and contentColor, and the visibility one to the two alpha
 * methods.
 */
package com.vellavik.common.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.animations.CommonEaseInOutQuadEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonSwipeIndicatorVisibility

internal object SwipeIndicatorAnimations {

    @Composable
    fun enabledTransition(enabled: Boolean): Transition<Boolean> {
        val enabledState = remember {
            MutableTransitionState(enabled)
        }

        enabledState.targetState = enabled

        return updateTransition(enabledState, label = "Enabled transitions")
    }

    @Composable
    fun shownTransition(visibility: CommonSwipeIndicatorVisibility): Transition<CommonSwipeIndicatorVisibility> {
        // Same pattern as enabledTransition, here for the visibility value.
        val shownState = remember {
            MutableTransitionState(visibility)
        }

        shownState.targetState = visibility

        return updateTransition(shownState, label = "Visibility transitions")
    }

    @Composable
    fun offsetY(transition: Transition<Boolean>): Dp {
        // This is called on every recomposition, whatever the enabled state, so the bounce keeps
        // running; when enabled turns true the offset tweens over 300 ms toward the moving bounce
        // value rather than jumping to it.
        val infiniteTransition = infiniteOffsetY()

        // While enabled the indicator follows the endless bounce, otherwise it rests at 5.dp
        val offsetY by transition.animateValue(
            typeConverter = Dp.VectorConverter,
            transitionSpec = { tween(300, easing = CommonEaseInOutEasing) },
            label = "Offset Y"
        ) { enabled ->
            if (enabled) infiniteTransition else 5.dp
        }
        return offsetY
    }

    @Composable
    fun infiniteOffsetY(): Dp {
        val infiniteTransition = rememberInfiniteTransition()
        // With RepeatMode.Reverse the offset goes 0 to 5.dp in 800 ms and then back, a 1.6 s full
        // cycle that never stops.
        val offsetY by infiniteTransition.animateValue(
            0.dp,
            5.dp,
            Dp.VectorConverter,
            infiniteRepeatable(
                animation = tween(800, easing = CommonEaseInOutQuadEasing),
                repeatMode = RepeatMode.Reverse
            )
        )
        return offsetY
    }

    @Composable
    fun contentColor(transition: Transition<Boolean>): Color {
        // Tweens over 300 ms between two theme palette colors as the enabled flag changes.
        val contentColor by transition.animateColor(
            transitionSpec = { tween(300, easing = CommonEaseInOutEasing) },
            label = "Content color"
        ) { enabled ->
            if (enabled) {
                CommonTheme.palette.systemWhite100
            } else {
                CommonTheme.palette.vellavikBlue400
            }
        }
        return contentColor
    }

    @Composable
    fun backgroundAlpha(transition: Transition<CommonSwipeIndicatorVisibility>): Float {
        // Each visibility value supplies its own backgroundAlpha target, so a change of visibility
        // fades to that opacity over 300 ms.
        val alpha by transition.animateFloat(
            transitionSpec = { tween(300, easing = CommonEaseInOutEasing) },
            label = "Alpha"
        ) { visibility ->
            visibility.backgroundAlpha
        }
        return alpha
    }

    @Composable
    fun iconAlpha(transition: Transition<CommonSwipeIndicatorVisibility>): Float {
        // Driven by the same transition as backgroundAlpha, but the icon's target comes from
        // iconAlpha, so the icon and background can settle at different opacities.
        val alpha by transition.animateFloat(
            transitionSpec = { tween(300, easing = CommonEaseInOutEasing) },
            label = "Alpha"
        ) { visibility ->
            visibility.iconAlpha
        }
        return alpha
    }
}
