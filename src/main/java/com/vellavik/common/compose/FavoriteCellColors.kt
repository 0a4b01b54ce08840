/*
 * Gives the element and background colors for a favorite cell from its enabled flag. Both are
 * plain Color values read directly from the theme, not State, so a change is not animated.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

internal object FavoriteCellColors {

    /**
     * Picks white elements on an enabled cell; a disabled one gets blue400.
     */
    @Composable
    fun elementsColor(enabled: Boolean) : Color {
        return if (enabled) {
            CommonTheme.palette.systemWhite100
        } else {
            CommonTheme.palette.vellavikBlue400
        }
    }

    @Composable
    fun backgroundColor(enabled: Boolean) : Color {
        return if (enabled) {
            CommonTheme.palette.vellavikBlue500
        } else {
            CommonTheme.palette.vellavikBlue500
        }
    }
}
