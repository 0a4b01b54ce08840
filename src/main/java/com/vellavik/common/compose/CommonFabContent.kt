/*
 * Draws the scaffold's FAB moved by a graphics-layer translation whose X and Y come from the
 * anchor transition. On each composition it builds an InnerFabState from the scaffold state and
 * measurements, hands that state's target anchor to the shared mutable transition state, and reads
 * animated offsets from fabAnchorTransition.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.vellavik.common.compose.state.CommonFabAnchor
import com.vellavik.common.compose.state.CommonScaffoldState

/**
 * Shows the scaffold's FAB, offset by the anchor transition animations.
 * An empty [Box] is shown when there is no FAB state or no current FAB type.
 */
class CommonFabContent(
    private val scaffoldState: CommonScaffoldState,
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
    private val fabAnchorTransitionState: MutableTransitionState<CommonFabAnchor>,
    private val fabAnchorTransition: Transition<CommonFabAnchor>,
) {
    @Composable
    operator fun invoke() {
        scaffoldState.fabState?.let { fabState ->
            fabState.currentFabType?.let { fabType ->
                val innerFabState = InnerFabState(scaffoldState, scaffoldMeasurements)
                // Assigning targetState on every composition keeps the transition's target in step
                // with the anchor that InnerFabState currently picks.
                fabAnchorTransitionState.targetState = innerFabState.targetTransition

                val translationY = offsetY(innerFabState)
                val translationX = offsetX()
                // A graphicsLayer translation moves the FAB only when it is drawn, so its layout
                // is not measured again while the offsets animate.
                val fabModifier = Modifier.graphicsLayer(
                    translationX = translationX,
                    translationY = translationY,
                )

                // Visibility falls back to Shown when the FAB state has no current visibility.
                CommonFab(
                    modifier = fabModifier,
                    text = fabState.currentText,
                    visibility = fabState.currentVisibility ?: FabVisibility.Shown,
                    labelVisibility = innerFabState.labelVisibility,
                    enabled = fabState.currentEnabledState,
                    fabType = fabType,
                    onClick = fabState.onClick,
                )
            } ?: Box(Modifier)
        } ?: Box(Modifier)
    }

    @Composable
    private fun offsetX(): Float {
        val bottomEnd = scaffoldMeasurements.fabBottomEndX
        // X animates between the bottom-end X and the middle-screen X, and .value reads the
        // current frame's value.
        return ScaffoldAnimations.fabOffsetX(
            fabAnchorTransition,
            bottomEnd,
            scaffoldMeasurements.fabMiddleScreenX
        )
            .value
    }

    @Composable
    private fun offsetY(innerFabState: InnerFabState): Float {
        // Y uses the inner state's fabOffsetY together with the full measurements.
        return ScaffoldAnimations.fabOffsetY(
            fabAnchorTransition,
            innerFabState.fabOffsetY,
            scaffoldMeasurements
        )
            .value
    }
}
