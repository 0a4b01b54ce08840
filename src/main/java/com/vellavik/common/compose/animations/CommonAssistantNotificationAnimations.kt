/*
 * Builds the Compose transition that moves an assistant notification icon between visibility
 * states, and derives the icon's alpha and scale animations from it. Callers create the transition
 * with visibilityTransition and pass it to iconAlpha and iconScale. Both animate only when moving
 * from Initial or Hidden to Shown, and jump straight to the target value in every other case. The
 * values they move toward come from each state's targetAlpha and targetScale.
 */
package com.vellavik.common.compose.animations

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.vellavik.common.app.animations.CommonEaseInEasing
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.animations.CommonEaseOutEasing
import com.vellavik.common.compose.AssistantNotificationIconVisibility

object CommonAssistantNotificationAnimations {

    @Composable
    fun visibilityTransition(
        initialVisibility: AssistantNotificationIconVisibility,
        initialTargetVisibility: AssistantNotificationIconVisibility
    ): Transition<AssistantNotificationIconVisibility> {
        // remember keeps only the first initialVisibility and ignores later values of that
        // argument, while the target below is reassigned on every recomposition.
        val state = remember {
            MutableTransitionState(initialVisibility)
        }
        state.targetState = initialTargetVisibility
        return updateTransition(state, "Icon visibility transitions")
    }

    @Composable
    fun iconAlpha(
        transition: Transition<AssistantNotificationIconVisibility>
    ): State<Float> = transition.animateFloat(
        transitionSpec = {
            if (
                AssistantNotificationIconVisibility.Initial.isTransitioningTo(
                    AssistantNotificationIconVisibility.Shown
                ) || AssistantNotificationIconVisibility.Hidden.isTransitioningTo(
                    AssistantNotificationIconVisibility.Shown
                )
            ) {
                // Alpha waits 1000 ms, then fades over 200 ms, so it finishes at 1200 ms.
                tween(
                    durationMillis = 200,
                    delayMillis = 1000,
                    easing = CommonEaseInOutEasing
                )
            } else {
                snap()
            }
        },
        label = "Icon Alpha"
    ) {
        it.targetAlpha
    }

    @Composable
    fun iconScale(
        transition: Transition<AssistantNotificationIconVisibility>
    ): State<Float> = transition.animateFloat(
        transitionSpec = {
            if (
                AssistantNotificationIconVisibility.Initial.isTransitioningTo(
                    AssistantNotificationIconVisibility.Shown
                ) || AssistantNotificationIconVisibility.Hidden.isTransitioningTo(
                    AssistantNotificationIconVisibility.Shown
                )
            ) {
                // Scale holds at 1.0 for the first second, grows to 1.3 by 1250 ms and returns to
                // 1.0 at 1500 ms. This pulse overlaps the end of the alpha fade.
                keyframes {
                    1.0f at 0
                    1.0f at 1000 using CommonEaseOutEasing
                    1.3f at 1250 using CommonEaseInEasing
                    1.0f at 1500
                    durationMillis = 1500
                }
            } else {
                snap()
            }
        },
        label = "Icon Scale"
    ) {
        it.targetScale
    }
}
