/*
 * Supplies secondary button colors from the theme palette, wrapped with rememberUpdatedState so
 * callers get a State that follows the latest enabled and pressed values.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

internal object SecondaryButtonColors : ButtonColors {
    @Composable
    override fun backgroundColor(
        enabled: Boolean,
        pressed: Boolean
    ): State<Color> = rememberUpdatedState(
        when {
            !enabled -> CommonTheme.palette.vellavikBlue100
            pressed -> CommonTheme.palette.vellavikBlue600
            else -> CommonTheme.palette.vellavikBlue100
        }
    )

    @Composable
    override fun contentColor(
        enabled: Boolean,
        pressed: Boolean
    ): State<Color> = rememberUpdatedState(
        when {
            !enabled -> CommonTheme.palette.vellavikBlue200
            pressed -> CommonTheme.palette.systemWhite100
            enabled -> CommonTheme.palette.vellavikBlue600
            else -> CommonTheme.palette.vellavikBlue200
        }
    )
}
