/*
 * Resolves the title style and, for a given TextItemStyle, its alignment and text style from
 * CommonTheme. The functions are composable because they read the theme, so they must be called
 * during composition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.vellavik.common.app.theme.CommonTheme

internal object TextItemTypography {
    @Composable
    fun titleStyle(): TextStyle = CommonTheme.typography.bold300

    /**
     * Only Secondary uses its own textAlign value; every other style listed here is fixed at Start
     * or Center.
     */
    @Composable
    fun textAlign(style: TextItemStyle): TextAlign =
        when (style) {
            is TextItemStyle.Primary,
            is TextItemStyle.TextBox -> TextAlign.Start
            is TextItemStyle.NothingFound,
            is TextItemStyle.WithLink,
            is TextItemStyle.WithLinkSpecialCase -> TextAlign.Center
            is TextItemStyle.Secondary -> style.textAlign
        }

    /**
     * NothingFound is the only bold style in this mapping, and TextBox uses the Ui variant instead
     * of Copy.
     */
    @Composable
    fun textStyle(style: TextItemStyle): TextStyle =
        when (style) {
            is TextItemStyle.Primary,
            is TextItemStyle.Secondary,
            is TextItemStyle.WithLink,
            is TextItemStyle.WithLinkSpecialCase -> CommonTheme.typography.regular100Copy
            is TextItemStyle.NothingFound -> CommonTheme.typography.bold100Copy
            is TextItemStyle.TextBox -> CommonTheme.typography.regular100Ui
        }
}
