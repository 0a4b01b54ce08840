/*
 * Supplies the slider's colors from the CommonTheme palette. stepColor uses the progress color
 * when a step's product is fulfilled and the track color otherwise, so unfulfilled steps match the
 * track.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

object SliderColor {

    @Composable
    fun displayTrackColor(): Color {
        return CommonTheme.palette.vellavikBlue500
    }

    @Composable
    fun trackColor(): Color {
        return CommonTheme.palette.vellavikBlue700
    }

    @Composable
    fun progressColor(): Color {
        return CommonTheme.palette.vellavikGreen200
    }

    @Composable
    fun stepColor(isProductFulfilled: Boolean): Color {
        return if (isProductFulfilled) progressColor() else trackColor()
    }
}
