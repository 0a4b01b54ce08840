/*
 * Picks the scaffold content background. When filled, it follows the world style: system white 100
 * for White and blue 600 for Blue. When not filled, it is transparent whatever the style.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object ScaffoldColors {

    @Composable
    fun contentBackgroundColor(
        worldStyle: WorldStyle,
        filled: Boolean
    ): Color = if (filled) {
        when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.systemWhite100
            WorldStyle.Blue -> CommonTheme.palette.vellavikBlue600
        }
    } else {
        CommonTheme.palette.transparent
    }
}
