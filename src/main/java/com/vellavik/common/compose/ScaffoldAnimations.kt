/*
 * Animates the floating action button between its bottom-end and middle anchors.
 * fabAnchorTransition turns a caller-held MutableTransitionState into a Transition. That same
 * Transition is passed to fabOffsetX and fabOffsetY so both axes follow one target anchor. Each
 * offset function maps the anchor to a Float target and returns a State that updates while the
 * animation runs.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.vellavik.common.compose.state.CommonFabAnchor

internal object ScaffoldAnimations {
    @Composable
    fun fabAnchorTransition(transitionState: MutableTransitionState<CommonFabAnchor>): Transition<CommonFabAnchor> {
        return updateTransition(transitionState, "FAB Anchor Transitions")
    }

    @Composable
    fun fabOffsetX(
        transition: Transition<CommonFabAnchor>,
        bottomEndX: Float,
        middleDistance: Float
    ): State<Float> {
        return transition.animateFloat(
            transitionSpec = {
                when {
                    CommonFabAnchor.BottomEndAnchor isTransitioningTo CommonFabAnchor.MiddleAnchor -> {
                        tween(200, easing = FastOutSlowInEasing)
                    }
                    CommonFabAnchor.MiddleAnchor isTransitioningTo CommonFabAnchor.BottomEndAnchor -> {
                        tween(200, easing = FastOutSlowInEasing)
                    }
                    else -> snap()
                }
            },
            label = "FAB Offset X"
        ) { anchor ->
            when (anchor) {
                CommonFabAnchor.BottomEndAnchor -> bottomEndX
                // The middle target is the negated distance, so a middleDistance of 120f gives an
                // offset of -120f.
                CommonFabAnchor.MiddleAnchor -> -middleDistance
            }
        }
    }

    @Composable
    fun fabOffsetY(
        anchorTransition: Transition<CommonFabAnchor>,
        middleY: Float,
        scaffoldMeasurements: CommonScaffoldMeasurements
    ): State<Float> {
        return anchorTransition.animateFloat(
            transitionSpec = {
                tween(200, easing = FastOutSlowInEasing)
            },
            label = "FAB Offset Y"
        ) { anchor ->
            when (anchor) {
                CommonFabAnchor.BottomEndAnchor -> scaffoldMeasurements.fabWithLabelClampedToBottom
                CommonFabAnchor.MiddleAnchor -> middleY
            }
        }
    }
}
