/*
 * Builds the text styles for tool controls from the current CommonTheme typography and palette,
 * using copy to recolor or realign a base style. Each function is @Composable because the theme is
 * read during composition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.vellavik.common.app.theme.CommonTheme

internal object ToolControlTypography {
    @Composable
    fun labelTextStyle(): TextStyle {
        // copy keeps the base font settings and overrides only the color.
        return CommonTheme.typography.regular050.copy(
            color = CommonTheme.palette.vellavikBlue300
        )
    }

    @Composable
    fun valueTextStyle(): TextStyle {
        return CommonTheme.typography.bold100Ui.copy(
            color = CommonTheme.palette.systemWhite100
        )
    }

    @Composable
    fun switchButtonTextStyle(): TextStyle {
        // This style is returned without copy, so its color is whatever the base typography style
        // carries.
        return CommonTheme.typography.bold100Ui
    }

    @Composable
    fun switchHeaderTextStyle(): TextStyle {
        return CommonTheme.typography.bold300.copy(
            color = CommonTheme.palette.systemWhite100,
            textAlign = TextAlign.Center
        )
    }
}
