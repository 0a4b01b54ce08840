/*
 * Picks the text color for each TextItemStyle variant from the theme palette; only Primary and
 * TextBox also depend on the WorldStyle.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object TextItemColors {
    @Composable
    fun textColor(style: TextItemStyle, worldStyle: WorldStyle): Color {
        // The when covers every variant of the sealed interface, so a new variant will not compile
        // until it gets a color here; any WorldStyle other than White gives systemWhite100.
        return when (style) {
            is TextItemStyle.Primary, is TextItemStyle.TextBox ->
                if (worldStyle == WorldStyle.White) CommonTheme.palette.vellavikBlue600
                else CommonTheme.palette.systemWhite100
            is TextItemStyle.Secondary, is TextItemStyle.WithLink, is TextItemStyle.WithLinkSpecialCase ->
                CommonTheme.palette.vellavikBlue400
            is TextItemStyle.NothingFound -> CommonTheme.palette.vellavikBlue200
        }
    }
}
