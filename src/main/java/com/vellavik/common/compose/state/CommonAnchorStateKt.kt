/*
 * Shares anchor state through the composition tree and clears its offset when a keyed list item
 * enters or leaves view; rememberCommonAnchorState restores the offset after saved-state
 * recreation.
 */
package com.vellavik.common.compose.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable

val LocalCommonAnchorState: ProvidableCompositionLocal<CommonAnchorState> = staticCompositionLocalOf { CommonAnchorState() }

@Composable
fun CommonAnchorState.LazyListEffect(lazyListState: LazyListState, key: String) {
    // Holds the key while an item with it is visible, else null, so it changes only when the item
    // enters or leaves the viewport.
    val anchorExists = remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.key == key }
                ?.key
        }
    }
    // Runs on first composition and on each change of that value, resetting offsetY to null.
    LaunchedEffect(anchorExists.value) {
        offsetY = null
    }
}

@Composable
fun rememberCommonAnchorState(): CommonAnchorState {
    return rememberSaveable(saver = CommonAnchorState.saver) { CommonAnchorState() }
}
