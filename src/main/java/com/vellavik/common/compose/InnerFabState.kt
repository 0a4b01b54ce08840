package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.CommonFabAnchor
import com.vellavik.common.compose.state.CommonScaffoldState

/**
 * Class responsible for calculating position and transition values for the FAB.
 *
 * @param scaffoldMeasurements All measurements needed to calculate state.
 */
internal class InnerFabState(
    val scaffoldState: CommonScaffoldState,
    val scaffoldMeasurements: CommonScaffoldMeasurements,
) {
    private val anchorState: CommonAnchorState
        get() = scaffoldState.multiAnchorState.currentAnchorState

    private val isAnchored: Boolean
        get() = anchorState.offsetY != null

    /**
     * Falls back to 0 without an anchor; label and transition check isAnchored first, so that case
     * keeps them hidden.
     */
    private val anchorInParentOffsetY: Float
        get() = anchorState.offsetY ?: 0f

    /**
     * Returns true when the FAB reaches the sticky top position by user's scroll.
     */
    val scrolledToStickyFab: Boolean
        get() = anchorInParentOffsetY + scaffoldMeasurements.fabHeight < scaffoldMeasurements.fabClampedToBottom

    /**
     * E.g. anchor 100, fabHeight 56, clamped bottom 600: 156 < 600, so sticky, and the offset is
     * 100 plus topBarHeight.
     */
    val fabOffsetY: Float
        get() = if (scrolledToStickyFab) {
            anchorInParentOffsetY + scaffoldMeasurements.topBarHeight
        } else {
            scaffoldMeasurements.fabClampedToBottom
        }

    val labelVisibility: FabVisibility
        get() = when {
            !isAnchored -> FabVisibility.Hidden
            scrolledToStickyFab -> FabVisibility.Shown
            else -> FabVisibility.Hidden
        }

    val targetTransition: CommonFabAnchor
        get() = when {
            !isAnchored -> CommonFabAnchor.BottomEndAnchor
            scrolledToStickyFab -> CommonFabAnchor.MiddleAnchor
            else -> CommonFabAnchor.BottomEndAnchor
        }
}
