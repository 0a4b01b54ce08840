/*
 * Two slider variants: Interactive, Large by default with a required progress-label flag, and
 * DisplayOnly, Small by default with an optional foreground composable.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

sealed interface VerticalSliderStyle {
    val size: SliderSize

    class Interactive(val sliderValue: SliderValue, override val size: SliderSize = SliderSize.Large, val displayProgressLabel: Boolean) : VerticalSliderStyle

    class DisplayOnly(
        val sliderValue: SliderValue,
        val foregroundContent: @Composable () -> Unit = {},
        override val size: SliderSize = SliderSize.Small,
    ) : VerticalSliderStyle
}
