/*
 * Computes dialog paddings and spacings from CommonTheme spacing tokens. Each function is
 * composable because it reads the theme.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.vellavik.common.app.theme.CommonTheme

internal object DialogSizes {

    @Composable
    fun rootPadding(topItem: DialogTopItem?): PaddingValues {
        // The top padding changes with the kind of top item: space300 for an icon, space400 for a
        // text value and space450 when there is none.
        val top = when (topItem) {
            is DialogTopItem.Icon -> CommonTheme.spacings.space300
            is DialogTopItem.Value -> CommonTheme.spacings.space400
            null -> CommonTheme.spacings.space450
        }
        val bottom = CommonTheme.spacings.space250
        return PaddingValues(top = top, bottom = bottom)
    }

    @Composable
    fun horizontalPadding(): PaddingValues {
        val horizontal = CommonTheme.spacings.space250
        return PaddingValues(start = horizontal, end = horizontal)
    }

    @Composable
    fun textBottomSpace(isCompact: Boolean): Dp {
        return if (isCompact) CommonTheme.spacings.space250 else CommonTheme.spacings.space300
    }
}
