/*
 * Returns a layout callback that stores the measured pixel width as the selection box width.
 */
package com.vellavik.common.compose

import androidx.compose.ui.layout.LayoutCoordinates

internal fun CommonWheelSelectionWidthCallback(
    wheelMeasurements: WheelMeasurements
) = { layoutCoordinates: LayoutCoordinates ->
    wheelMeasurements.selectionBoxWidth = layoutCoordinates.size.width.toFloat()
}
