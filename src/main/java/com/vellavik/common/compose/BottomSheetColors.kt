/*
 * Chooses the bottom sheet background from the WorldStyle: system white for White and
 * vellavikBlue600 for Blue, both read from the current CommonTheme palette.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object BottomSheetColors {
    @Composable
    fun backgroundColor(worldStyle: WorldStyle): Color {
        return when (worldStyle) {
            WorldStyle.White -> CommonTheme.palette.systemWhite100
            WorldStyle.Blue -> CommonTheme.palette.vellavikBlue600
        }
    }
}
