/*
 * Tracks an anchor's layout coordinates and a vertical offset as Compose state; the companion
 * Saver persists only the offset.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.layout.LayoutCoordinates

class CommonAnchorState {
    /**
     * Not saved, so after a restore it is null until set again.
     */
    var anchoredLayoutCoordinates: MutableState<LayoutCoordinates?> = mutableStateOf(null)
    var offsetY: Float? by mutableStateOf(null, structuralEqualityPolicy())

    companion object {
        // If offsetY is null, save returns null and nothing is stored, so rememberSaveable builds
        // a fresh instance instead.
        val saver = Saver<CommonAnchorState, Float>(
            save = { it.offsetY },
            restore = {
                CommonAnchorState().apply {
                    offsetY = it
                }
            }
        )
    }
}
