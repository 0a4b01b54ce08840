/*
 * Builds Compose transitions for a floating action button and derives animated float values from
 * them. Each transition function keeps a remembered MutableTransitionState, sets its target on
 * every recomposition and hands it to updateTransition. The other functions take such a transition
 * and return a State<Float>. Each state supplies the value to reach, through targetAlpha,
 * targetScale or rotation, and the pair of states being crossed picks the timing. Callers build a
 * transition first and then pass it to buttonAlpha, buttonScale, labelAlpha or drawableRotation.
 */
package com.vellavik.common.compose.animations

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.vellavik.common.app.animations.CommonEaseInEasing
import com.vellavik.common.app.animations.CommonEaseOutEasing
import com.vellavik.common.compose.FabDrawableState
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.state.CommonFabType

/**
 * Holds no state of its own; all animation state lives in the remembered transition states inside
 * each composable call.
 */
object CommonFabAnimations {

    @Composable
    fun visibilityTransition(
        initialVisibility: FabVisibility,
        initialTargetVisibility: FabVisibility
    ): Transition<FabVisibility> {
        // remember keeps only the first initialVisibility, so later values of that parameter have
        // no effect, while the target is reassigned on each recomposition so the transition
        // follows the newest target.
        val transitionState = remember { MutableTransitionState(initialVisibility) }
        transitionState.targetState = initialTargetVisibility
        return updateTransition(transitionState, label = "Visibility transitions")
    }

    @Composable
    fun drawableTransition(fabType: CommonFabType): Transition<FabDrawableState> {
        val targetDrawableState = fabType.targetState
        // Starting at the current target means the first composition does not animate; only a
        // later change of fabType.targetState starts a drawable transition.
        val transitionState = remember { MutableTransitionState(targetDrawableState) }
        transitionState.targetState = targetDrawableState
        return updateTransition(transitionState, label = "Drawable transitions")
    }

    @Composable
    fun labelVisibilityTransition(
        initialVisibility: FabVisibility,
        targetVisibility: FabVisibility
    ): Transition<FabVisibility> {
        // As in visibilityTransition, only the first initialVisibility is kept and
        // targetVisibility is reapplied on every recomposition.
        val transitionState = remember { MutableTransitionState(initialVisibility) }
        transitionState.targetState = targetVisibility
        return updateTransition(transitionState, label = "Label visibility transitions")
    }

    @Composable
    fun buttonAlpha(
        transition: Transition<FabVisibility>
    ): State<Float> {
        return transition.animateFloat(
            transitionSpec = {
                when {
                    // Of the 700 ms, the first 500 hold alpha at 0, and the remaining 200 ms move
                    // it to targetAlpha along CommonEaseOutEasing.
                    FabVisibility.Initial isTransitioningTo FabVisibility.Shown -> keyframes {
                        // Stay invisible for the first 500 ms, then fade in
                        0f at 0
                        0f at 500 with CommonEaseOutEasing
                        durationMillis = 700
                    }

                    // Showing again after a hide takes 300 ms, and hiding takes 150 ms, so a FAB
                    // disappears faster than it reappears.
                    FabVisibility.Hidden isTransitioningTo FabVisibility.Shown -> tween(
                        durationMillis = 300,
                        easing = FastOutSlowInEasing
                    )

                    FabVisibility.Shown isTransitioningTo FabVisibility.Hidden -> tween(
                        durationMillis = 150,
                        easing = FastOutLinearInEasing
                    )

                    else -> tween()
                }
            },
            label = "Button Alpha"
        ) {
            it.targetAlpha
        }
    }

    @Composable
    fun buttonScale(
        transition: Transition<FabVisibility>
    ): State<Float> {
        return transition.animateFloat(
            transitionSpec = {
                when {
                    // Over 1000 ms the scale reaches 1 at 500 ms and 1.3 at 750 ms. The last 250
                    // ms then run toward targetScale, so a targetScale of 1 would give the path 0,
                    // 1, 1.3, 1.
                    FabVisibility.Initial isTransitioningTo FabVisibility.Shown -> keyframes {
                        // Grow in, overshoot, then settle on the target scale
                        0f at 0
                        1f at 500 with CommonEaseOutEasing
                        1.3f at 750 with CommonEaseInEasing
                        durationMillis = 1000

                    }

                    FabVisibility.Hidden isTransitioningTo FabVisibility.Shown -> tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )

                    // Any pair not listed, such as a move back to Initial, falls to the default
                    // tween in the else branch.
                    FabVisibility.Shown isTransitioningTo FabVisibility.Hidden -> tween(
                        durationMillis = 150,
                        easing = FastOutLinearInEasing
                    )

                    else -> tween()
                }
            },
            label = "Button Scale"
        ) {
            it.targetScale
        }
    }

    @Composable
    fun labelAlpha(
        transition: Transition<FabVisibility>,
        label: String?
    ): State<Float> {
        return transition.animateFloat(
            transitionSpec = {
                when {
                    // The first show of the label fades over 300 ms with no hold, unlike
                    // buttonAlpha, which waits 500 ms before the button starts to fade in.
                    FabVisibility.Initial isTransitioningTo FabVisibility.Shown -> tween(
                        durationMillis = 300,
                        easing = CommonEaseOutEasing
                    )

                    FabVisibility.Hidden isTransitioningTo FabVisibility.Shown -> tween(
                        durationMillis = 300,
                        easing = FastOutSlowInEasing
                    )

                    FabVisibility.Shown isTransitioningTo FabVisibility.Hidden -> tween(
                        durationMillis = 150,
                        easing = FastOutLinearInEasing
                    )

                    else -> tween()
                }
            },
            label = "Label Alpha"
        ) {
            // A null label maps every state to 0, so the transition runs but the value never
            // changes and the label stays invisible.
            when (label) {
                null -> 0f
                else -> it.targetAlpha
            }
        }
    }

    @Composable
    fun drawableRotation(
        transition: Transition<FabDrawableState>
    ): State<Float> {
        // Every change between drawable states uses the same 300 ms tween, whatever the pair of
        // states, so rotation has no per-pair timing.
        return transition.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            },
            label = "Drawable Rotation"
        ) {
            it.rotation
        }
    }
}
