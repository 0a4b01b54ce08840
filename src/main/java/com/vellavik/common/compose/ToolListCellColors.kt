/*
 * Returns vellavikBlue200 when selected and vellavikBlue600 otherwise. rememberUpdatedState keeps
 * the same State holder across recompositions while its value follows the latest selection.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

internal object ToolListCellColors {
    @Composable
    fun contentColor(
        selected: Boolean
    ): State<Color> {
        return rememberUpdatedState(
            newValue = if (selected) CommonTheme.palette.vellavikBlue200 else CommonTheme.palette.vellavikBlue600
        )
    }
}
