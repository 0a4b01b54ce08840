/*
 * Fixed dimensions and theme spacings for laying out a checkbox: the padded outer box, the inner
 * box, the border stroke, the gap before the label and the row padding.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme

internal object CheckboxSize {
    @Composable
    fun paddedBoxSize() = 45.dp

    @Composable
    fun boxSize() = 30.dp

    @Composable
    fun borderWidth() = 2.dp

    @Composable
    fun boxAndTextSpacer() = CommonTheme.spacings.space100

    /**
     * The end padding uses space250 and the start uses space225, so the horizontal padding is not
     * symmetric.
     */
    @Composable
    fun padding() = PaddingValues(
        start = CommonTheme.spacings.space225,
        top = CommonTheme.spacings.space100,
        end = CommonTheme.spacings.space250,
        bottom = CommonTheme.spacings.space100
    )
}
