package com.vellavik.common.compose

import androidx.compose.animation.core.MutableTransitionState

import com.vellavik.common.compose.state.CommonFabAnchor
import com.vellavik.common.compose.state.CommonScaffoldState

/**
 * Updates the anchor of the scaffold's FAB state to the current state of [fabAnchorTransitionState].
 *
 * @param scaffoldState State holding the FAB state to update; nothing happens if it has none
 * @param fabAnchorTransitionState Holds the current FAB anchor transition state
 */
suspend fun changeFabAnchor(
    scaffoldState: CommonScaffoldState,
    fabAnchorTransitionState: MutableTransitionState<CommonFabAnchor>,
) {
    // Copies only the current anchor, not the target, so the FAB state follows what the transition
    // has already settled on; a null fabState skips the call.
    scaffoldState.fabState?.changeAnchor(
        fabAnchorTransitionState.currentState
    )
}
