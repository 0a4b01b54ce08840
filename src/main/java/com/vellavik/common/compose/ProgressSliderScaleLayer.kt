/*
 * Graphics-layer block that scales content vertically by the current progress, pivoting at the
 * bottom-right corner so it stays anchored to the bottom edge.
 */
package com.vellavik.common.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

private class ProgressSliderScaleLayer(
    private val sliderValue: SliderValue.Progress
) : (GraphicsLayerScope) -> Unit by {
    it.scaleY = sliderValue.state.currentProgress
    it.transformOrigin = TransformOrigin(
        pivotFractionX = 1f,
        pivotFractionY = 1f
    )
}
