/*
 * Chooses the text style and the text color for a favorite bar item from its selected flag. Both
 * values are returned as State from rememberUpdatedState, so callers keep one State object across
 * recompositions.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.vellavik.common.app.theme.CommonTheme

internal object FavoriteBarStyle {

    @Composable
    fun textStyle(selected: Boolean): State<TextStyle> {
        val textStyle = if (selected) {
            CommonTheme.typography.bold200
        } else {
            CommonTheme.typography.bold200
        }

        return rememberUpdatedState(textStyle)
    }

    @Composable
    fun color(selected: Boolean): State<Color> {
        // Selected items get white text and unselected ones get blue600.
        val color = if (selected) {
            CommonTheme.palette.systemWhite100
        } else {
            CommonTheme.palette.vellavikBlue600
        }
        return rememberUpdatedState(color)
    }
}
