package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.state.CommonFabState

/**
 * Triggers a side-effect to update FAB visibility whenever visibility state changes.
 *
 * @param showFab Boolean state indicating whether the FAB should be visible.
 * @param fabState Controller of FAB.
 */

@Composable
fun <T : Boolean?> FabVisibleEffect(
    showFab: MutableState<T>,
    fabState: CommonFabState
) {
    // The lambda receives the current value of showFab and runs each time that value changes, so
    // the FAB follows the state.
    StateTriggeredEffect(showFab) { isVisible ->
        val mode = if (isVisible) FabVisibility.Shown else FabVisibility.Hidden
        // true maps to Shown and false maps to Hidden.
        fabState.changeVisibility(mode)
    }
}
