/*
 * Maps a WorldStyle to the palette color for a divider and returns it as Compose State.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object DividerColors {

    @Composable
    fun contentColor(worldStyle: WorldStyle) : State<Color> {
        val color = when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.vellavikBlue100
            WorldStyle.Blue -> CommonTheme.palette.vellavikBlue500
        }
        // rememberUpdatedState keeps one State object across recompositions and updates its value
        // when the style or theme color changes.
        return rememberUpdatedState(color)
    }
}
