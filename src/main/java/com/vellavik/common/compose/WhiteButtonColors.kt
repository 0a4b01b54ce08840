/*
 * Supplies a fixed button color scheme from the CommonTheme palette. The background is white in
 * every state, and the content color depends only on enabled. Neither method uses pressed.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.theme.CommonTheme

internal object WhiteButtonColors : ButtonColors {
    @Composable
    override fun contentColor(enabled: Boolean, pressed: Boolean): State<Color> {
        // rememberUpdatedState keeps the same State object across recompositions and updates its
        // value when the chosen color changes.
        return rememberUpdatedState(
            if (enabled) CommonTheme.palette.vellavikBlue600 else CommonTheme.palette.vellavikBlue200
        )
    }

    @Composable
    override fun backgroundColor(enabled: Boolean, pressed: Boolean): State<Color> {
        return rememberUpdatedState(
            CommonTheme.palette.systemWhite100
        )
    }
}
