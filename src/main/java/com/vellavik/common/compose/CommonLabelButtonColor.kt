package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object CommonLabelButtonColor {
    @Composable
    fun color(style: CommonLabelButtonStyle): Color {
        // Only Green gets its own color; every other style, including any added later, falls back
        // to vellavikBlue400.
        return when (style) {
            CommonLabelButtonStyle.Green -> CommonTheme.palette.vellavikGreen200
            else -> CommonTheme.palette.vellavikBlue400
        }
    }
}
