/*
 * Supplies the theme spacing around text items: a padding for the body text that depends on its
 * style, plus fixed paddings for a title row and an action row. Every horizontal inset here is
 * space250, so the styles differ only in their vertical spacing.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme

internal object TextItemPadding {
    @Composable
    fun textPadding(style: TextItemStyle): PaddingValues {
        // Primary gets space200 above and below, while Secondary and NothingFound get the tighter
        // space100; WithLink and WithLinkSpecialCase differ only in their bottom, space100 against
        // space300.
        return when (style) {
            is TextItemStyle.Primary -> PaddingValues(
                horizontal = CommonTheme.spacings.space250,
                vertical = CommonTheme.spacings.space200
            )
            is TextItemStyle.Secondary, is TextItemStyle.NothingFound -> PaddingValues(
                horizontal = CommonTheme.spacings.space250,
                vertical = CommonTheme.spacings.space100
            )
            is TextItemStyle.TextBox -> PaddingValues(
                start = CommonTheme.spacings.space250,
                top = CommonTheme.spacings.space300,
                end = CommonTheme.spacings.space250,
                bottom = CommonTheme.spacings.space250
            )
            is TextItemStyle.WithLink -> PaddingValues(
                start = CommonTheme.spacings.space250,
                top = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space250,
                bottom = CommonTheme.spacings.space100
            )
            is TextItemStyle.WithLinkSpecialCase -> PaddingValues(
                start = CommonTheme.spacings.space250,
                top = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space250,
                bottom = CommonTheme.spacings.space300
            )
        }
    }

    /**
     * No bottom is given, so the title padding has zero space below it.
     */
    @Composable
    fun titlePadding(): PaddingValues = PaddingValues(
        start = CommonTheme.spacings.space250,
        top = CommonTheme.spacings.space250,
        end = CommonTheme.spacings.space250
    )

    /**
     * Only the bottom is set; start, top and end stay at zero.
     */
    @Composable
    fun actionPadding(): PaddingValues = PaddingValues(
        bottom = CommonTheme.spacings.space250
    )
}
