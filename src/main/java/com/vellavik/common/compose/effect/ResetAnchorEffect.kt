/*
 * Clears the anchor's vertical offset when this composable leaves composition or anchorState
 * changes, so a stale offset is not reused.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.vellavik.common.compose.state.CommonAnchorState

@Composable
fun ResetAnchorEffect(
    anchorState: CommonAnchorState
) {
    DisposableEffect(anchorState) {
        onDispose {
            anchorState.offsetY = null
        }
    }
}
