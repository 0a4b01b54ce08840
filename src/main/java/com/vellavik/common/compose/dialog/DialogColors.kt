/*
 * Provides the dialog background color from the current CommonTheme palette, so it can only be
 * called during composition.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object DialogColors {

    @Composable
    fun backgroundColor(): Color = CommonTheme.palette.systemWhite100
}
