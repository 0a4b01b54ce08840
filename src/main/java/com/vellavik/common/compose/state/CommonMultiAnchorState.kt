/*
 * Groups several anchor states with a shared mutable index that chooses the active one, and
 * remembers the group so it survives recomposition.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class CommonMultiAnchorState(
    val anchorStateList: List<CommonAnchorState>,
    val currentSourceIndex: MutableState<Int>,
) {
    /**
     * Reads the index on each access, so with three states and index 2 it returns the third, and
     * an index outside the list throws.
     */
    val currentAnchorState
        get() = anchorStateList[currentSourceIndex.value]
}

@Composable
fun rememberCommonMultiAnchorState(
    scrollStates: List<CommonAnchorState>,
    currentSourceIndex: MutableState<Int> = mutableStateOf(0),
): CommonMultiAnchorState {
    // With no remember keys, later calls keep the first list and index state.
    return remember { CommonMultiAnchorState(scrollStates, currentSourceIndex) }
}
