/*
 * Gives app link cell text its theme blue as a State, which rememberUpdatedState refreshes when
 * the palette changes on recomposition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object AppLinkCellColors {

    @Composable
    fun textColor(): State<Color> = rememberUpdatedState(
        newValue = CommonTheme.palette.vellavikBlue600,
    )
}
