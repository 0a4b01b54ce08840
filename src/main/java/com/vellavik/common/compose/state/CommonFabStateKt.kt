/*
 * Builds a CommonFabState once and keeps it across recomposition and saved-state restore. Changing
 * any value in inputs drops it and builds a new one from the current arguments. Otherwise the
 * other arguments are read only at creation, while a restore takes the current onClick.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.vellavik.common.compose.FabVisibility

@Composable
fun rememberCommonFabState(
    vararg inputs: Any?,
    fabType: CommonFabType? = null,
    text: String? = null,
    fabVisibility: FabVisibility? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    initialAnchor: CommonFabAnchor = CommonFabAnchor.BottomEndAnchor
): CommonFabState {
    return rememberSaveable(
        *inputs,
        saver = CommonFabState.Saver(onClick),
        init = { CommonFabState(fabType, text, fabVisibility, enabled, initialAnchor, onClick) }
    )
}
