/*
 * Plays the enter animation for dialog content: a Boolean transition that starts hidden and is at
 * once targeted to shown, driving a 150 ms fade from 0 to 1 and a 250 ms scale from 0.75 to 1.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.animations.CommonEaseInOutQuadEasing

internal object CommonDialogWindowAnimations {

    @Composable
    fun contentShownTransition(): Transition<Boolean> {
        // remember keeps this state across recompositions, so it starts at false only once and the
        // animation does not restart.
        val shownState: MutableTransitionState<Boolean> = remember {
            MutableTransitionState(false)
        }
        // The gap between current false and target true starts the transition, and setting it
        // again later changes nothing.
        shownState.targetState = true
        return updateTransition(shownState, label = "Content shown transition")
    }

    @Composable
    fun fadeIn(transition: Transition<Boolean>): State<Float> = transition.animateFloat(
        transitionSpec = { tween(durationMillis = 150, easing = CommonEaseInOutQuadEasing) },
        label = "Fade in"
    ) { shown -> if (shown) 1f else 0f }

    @Composable
    fun scaleContent(transition: Transition<Boolean>): State<Float> = transition.animateFloat(
        transitionSpec = { tween(durationMillis = 250, easing = CommonEaseInOutEasing) },
        label = "Scale content"
    ) { shown -> if (shown) 1f else 0.75f }
}
