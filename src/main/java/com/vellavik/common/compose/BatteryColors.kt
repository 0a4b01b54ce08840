/*
 * Maps a battery's world style and state flags to CommonTheme.palette colors for its label text
 * and its fill.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object BatteryColors {
    @Composable
    fun textColor(worldStyle: WorldStyle): Color {
        return when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.vellavikBlue600
            WorldStyle.Blue -> CommonTheme.palette.systemWhite100
        }
    }

    @Composable
    fun fillColor(
        isActive: Boolean,
        isLow: Boolean,
        worldStyle: WorldStyle,
        isHighlighted: Boolean
    ): Color {
        // Branches are tried in order, so highlighting wins and an inactive White battery shows
        // vellavikBlue200 even when isLow is true; with Blue style, the same flags give
        // systemRed200.
        return when {
            isHighlighted -> CommonTheme.palette.vellavikGreen200
            worldStyle == WorldStyle.White && !isActive -> CommonTheme.palette.vellavikBlue200
            isLow -> CommonTheme.palette.systemRed200
            else -> CommonTheme.palette.vellavikGreen200
        }
    }
}
