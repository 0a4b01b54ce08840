/*
 * Chooses the handle background from the theme palette by world style: White gets the 200 blue
 * shade and Blue gets the 400 shade.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object HandleColors {

    @Composable
    fun background(worldStyle: WorldStyle) : Color {
        // The when is an expression, so it must cover every style to compile.
        return when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.vellavikBlue200
            WorldStyle.Blue -> CommonTheme.palette.vellavikBlue400
        }
    }
}
