/*
 * Supplies ButtonColors for the blue button: a fixed vellavikBlue400 background in every state,
 * with white content when enabled and vellavikBlue600 content when disabled.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object BlueButtonColors : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // Both flags are ignored. rememberUpdatedState wraps the theme color in a State that
        // follows the theme across recompositions.
        return rememberUpdatedState(CommonTheme.palette.vellavikBlue400)
    }

    @Composable
    override fun contentColor(enabled: Boolean, pressed: Boolean): State<Color> {
        val color = if (enabled) {
             CommonTheme.palette.systemWhite100
        } else {
            CommonTheme.palette.vellavikBlue600
        }
        return rememberUpdatedState(color)
    }
}
