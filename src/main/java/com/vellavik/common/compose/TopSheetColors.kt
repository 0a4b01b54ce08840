/*
 * Maps each WorldStyle to a top sheet background color from the theme palette; the when has no
 * else branch, so every style needs its own case.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object TopSheetColors {
    @Composable
    fun backgroundColor(worldStyle: WorldStyle) =
        when (worldStyle) {
            WorldStyle.Blue -> CommonTheme.palette.vellavikBlue600
            WorldStyle.White -> CommonTheme.palette.systemWhite100
        }
}
