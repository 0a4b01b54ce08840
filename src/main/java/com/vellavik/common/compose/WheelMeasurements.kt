/*
 * Holds a wheel's sizes as Compose state, so any composition that reads a property recomposes when
 * that property is reassigned.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class WheelMeasurements(
    maxHeight: Float,
    maxWidth: Float,
    selectionBoxHeight: Float
) {
    var maxHeight: Float by mutableStateOf(maxHeight)
    var maxWidth: Float by mutableStateOf(maxWidth)
    /**
     * This is computed once from the constructor arguments: maxHeight 300 and selectionBoxHeight
     * 60 give 120. Later changes to either property do not update it.
     */
    var spacerHeight: Float by mutableStateOf((maxHeight - selectionBoxHeight) / 2)
    var selectionBoxWidth: Float by mutableStateOf(0f)
    var selectionBoxHeight: Float by mutableStateOf(selectionBoxHeight)
}
