package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

internal object FavoriteCellColors {

    /**
     * Picks white elements on the PiCaCaze cell; other cells get blue400.
     */
    @Composable
    fun elementsColor(isPiCaCaze: Boolean) : Color {
        return if (isPiCaCaze) {
            CommonTheme.palette.systemWhite100
        } else {
            CommonTheme.palette.vellavikBlue400
        }
    }

    @Composable
    fun backgroundColor(isPiCaCaze: Boolean) : Color {
        return if (isPiCaCaze) {
            CommonTheme.palette.vellavikBlue500
        } else {
            CommonTheme.palette.vellavikBlue500
        }
    }
}
