/*
 * Follows vertical nested scrolling as an offset kept between -maxOffsetY and 0 in observable
 * Compose state, while letting every scroll pass through to the child.
 */
package com.vellavik.common.compose.extension

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class MaxOffsetNestedConnection(initialMaxOffsetY: Float) : NestedScrollConnection {
    /**
     * Changing this does not re-clamp offsetY until the next pre-scroll.
     */
    var maxOffsetY: Float = initialMaxOffsetY
    val offsetY: MutableState<Float> = mutableStateOf(0F)

    // Tracks the scroll offset clamped to [-maxOffsetY, 0] without consuming any of the scroll.
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        val newOffset = offsetY.value + available.y
        // With maxOffsetY 100 and offsetY -90, a delta of -30 gives -120, clamped to -100. From
        // -10, a delta of +50 gives 40, clamped to 0.
        offsetY.value = newOffset.coerceIn(minimumValue = -maxOffsetY, maximumValue = 0F)
        return Offset.Zero
    }
}
