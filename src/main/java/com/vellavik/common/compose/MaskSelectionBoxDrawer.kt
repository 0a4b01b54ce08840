/*
 * Draws the composable's content and then recolors only the content pixels inside the wheel's
 * selection box with a single color.
 */
package com.vellavik.common.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Implements a function over ContentDrawScope, so an instance can be passed wherever such a draw
 * lambda is expected.
 */
internal class MaskSelectionBoxDrawer(
    private val measurements: WheelMeasurements,
    private val color: Color,
    private val alpha: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        with(contentDrawScope) {
            val canvas = drawContext.canvas.nativeCanvas
            // Separate layer so SrcIn only recolors the content drawn inside the selection box
            val checkPoint = canvas.saveLayer(null, null)
            drawContent()
            // The rectangle starts spacerHeight down from the top and spans the selection box's
            // width and height. SrcIn paints the color only where content pixels already exist.
            drawRect(
                color = color,
                topLeft = Offset(0f, measurements.spacerHeight),
                size = Size(measurements.selectionBoxWidth, measurements.selectionBoxHeight),
                alpha = alpha,
                blendMode = BlendMode.SrcIn,
            )
            // Restoring the canvas composites the layer back, so the blend touches only this
            // content and not whatever was drawn beneath it.
            canvas.restoreToCount(checkPoint)
        }
    }
}
