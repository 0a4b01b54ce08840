package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured selection box width in wheelMeasurements on each layout pass.
 */
@Composable
private fun CommonWheelSelectionWidthCallback(
    wheelMeasurements: WheelMeasurements
) = { layoutCoordinates: LayoutCoordinates ->
    wheelMeasurements.selectionBoxWidth = layoutCoordinates.size.width.toFloat()
}
