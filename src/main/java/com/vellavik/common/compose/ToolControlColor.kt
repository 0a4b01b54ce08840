/*
 * Picks palette colours for tool controls: one overload chooses by ToolControlStyle, the other by
 * a selected flag, and the icon and hand-button colours are fixed. Every function reads
 * CommonTheme during composition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object ToolControlColor {
    @Composable
    fun contentColor(style: ToolControlStyle): Color = when (style) {
        ToolControlStyle.Primary -> CommonTheme.palette.vellavikGreen200
        ToolControlStyle.Secondary -> CommonTheme.palette.vellavikBlue400
        ToolControlStyle.Inactive -> CommonTheme.palette.vellavikBlue500
    }

    @Composable
    fun iconColor(): Color = CommonTheme.palette.systemWhite100

    @Composable
    fun handButtonBackground(selected: Boolean): Color =
        if (selected) {
            CommonTheme.palette.vellavikGreen200
        } else {
            CommonTheme.palette.vellavikBlue500
        }

    /**
     * The selected-state overload gives white when selected and blue400 otherwise, the same blue
     * that Secondary gets in the style-based overload.
     */
    @Composable
    fun contentColor(selected: Boolean): Color =
        if (selected) {
            CommonTheme.palette.systemWhite100
        } else {
            CommonTheme.palette.vellavikBlue400
        }

}
