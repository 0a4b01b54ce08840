package com.vellavik.common.compose

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.vellavik.common.app.animations.CommonEaseOutEasing

/**
 * Animations for flags.
 */
object CommonFlagAnimations {
    /**
     * Default duration of visibility [animateFloat] animations.
     */
    private const val DEFAULT_ANIMATION_DURATION = 500

    /**
     * Default delay before some [animateFloat] start.
     */
    private const val DEFAULT_DELAY = DEFAULT_ANIMATION_DURATION

    /**
     * Returns a [Transition] that provides [animateFloat] between visibility states
     * [FlagVisibility.Initial], [FlagVisibility.Hidden] and [FlagVisibility.Shown].
     * Use [targetVisibility] to start a state transition.
     */
    @Composable
    fun visibilityTransition(targetVisibility: FlagVisibility): Transition<FlagVisibility> {
        // Use a single [MutableTransitionState] object for the entire lifetime of this composable.
        val transitionState = remember { MutableTransitionState(FlagVisibility.Initial) }

        // Update the target state of the transition. Transition will be played automatically.
        transitionState.targetState =
                if (transitionState.currentState == FlagVisibility.Initial && targetVisibility == FlagVisibility.Hidden) {
                    // Special case: don't start the `Hidden` transition from the `Initial` state because
                    // it would erroneously hide the views that haven't been shown before
                    FlagVisibility.Initial
                } else {
                    // Follow the target state in all other cases
                    targetVisibility
                }

        // Because the remembered state keeps its current value across recompositions, each new
        // target animates on from wherever the flag is now. The label only names the transition in
        // animation tooling.
        return updateTransition(transitionState, "Visibility transitions")
    }

    /**
     * Returns the [State] value of the background view's `scaleY` property at the given moment in
     * the provided [Transition].
     */
    @Composable
    fun backgroundScaleY(transition: Transition<FlagVisibility>): State<Float> =
            transition.animateFloat(
                    transitionSpec = {
                        when {
                            // The first appearance waits 500 ms, then grows for 600 ms, ending at
                            // 1100 ms. The overshoot curve briefly passes the target scale before
                            // settling. The icon alpha uses the same 500 ms delay, so both start
                            // together and the icon is fully visible 100 ms before the background
                            // settles.
                            FlagVisibility.Initial.isTransitioningTo(FlagVisibility.Shown) ->
                                    tween(
                                            durationMillis = DEFAULT_ANIMATION_DURATION + 100,
                                            delayMillis = DEFAULT_ANIMATION_DURATION,
                                            easing = Easing(OvershootInterpolator()::getInterpolation)
                                    )

                            // Re-showing a hidden flag uses a spring with damping ratio 0.5, which
                            // bounces past the target a few times. Its lower stiffness of 300
                            // makes it settle more slowly than the hide spring. Springs also pick
                            // up any in-flight velocity when a show interrupts a hide.
                            FlagVisibility.Hidden.isTransitioningTo(FlagVisibility.Shown) ->
                                    spring(0.5f, 300f)

                            // Hiding uses damping ratio 1, so there is no bounce and the scale
                            // never dips past its target. Its stiffness of 500 makes it settle
                            // faster than the show spring. Any other pair falls through to the
                            // default tween.
                            FlagVisibility.Shown.isTransitioningTo(FlagVisibility.Hidden) ->
                                    spring(1f, 500f)

                            else -> tween()
                        }
                    },
                    label = "Background Scale Y"
            ) { targetValue ->
                targetValue.backgroundScaleY
            }

    /**
     * Returns the [State] value of the icon view's `alpha` property at the given moment in the
     * provided [Transition].
     */
    @Composable
    fun iconAlpha(transition: Transition<FlagVisibility>): State<Float> =
            transition.animateFloat(
                    transitionSpec = {
                        if (FlagVisibility.Initial.isTransitioningTo(FlagVisibility.Shown)) {
                            // Appear after a delay when shown at the first time
                            tween(DEFAULT_ANIMATION_DURATION, DEFAULT_DELAY, CommonEaseOutEasing)
                        } else {
                            // Appear/disappear without a delay in all other cases
                            tween(DEFAULT_ANIMATION_DURATION, 0, CommonEaseOutEasing)
                        }
                    },
                    label = "Icon Alpha"
            ) { targetValue ->
                targetValue.iconAlpha
            }
}
