/*
 * Graphics-layer block that shifts content down by the slider height times one minus minProgress;
 * for example, height 200 and minProgress 0.25 give 150 pixels.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

private class ProgressSliderTranslationLayer(
    private val sliderValue: SliderValue.Progress,
    private val sliderSize: MutableState<Int>
) : (GraphicsLayerScope) -> Unit by {
    it.translationY = sliderSize.value *
            (1 - sliderValue.state.minProgress)
}
