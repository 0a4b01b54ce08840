/*
 * Chooses the icon padding for a tool list cell from its CommonToolListCellStyle and returns it as
 * a State from rememberUpdatedState. The holder persists across recompositions, and its value
 * updates when the style changes.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.vellavik.common.app.theme.CommonTheme

internal object ToolListCellPaddings {
    @Composable
    fun iconPaddings(
        cellStyle: CommonToolListCellStyle
    ): State<PaddingValues> {
        // Only AttachedBatteryPack gets its own insets: space250 at the start, space225 at the
        // end, and space200 on top and bottom.
        return rememberUpdatedState(
            newValue = when (cellStyle) {
                is CommonToolListCellStyle.AttachedBatteryPack -> PaddingValues(
                    start = CommonTheme.spacings.space250,
                    top = CommonTheme.spacings.space200,
                    end = CommonTheme.spacings.space225,
                    bottom = CommonTheme.spacings.space200,
                )
                else -> {
                    // This is the fallback for every other style, including any added later:
                    // space200 at the start and space100 on the other three sides.
                    PaddingValues(
                        start = CommonTheme.spacings.space200,
                        top = CommonTheme.spacings.space100,
                        end = CommonTheme.spacings.space100,
                        bottom = CommonTheme.spacings.space100,
                    )
                }
            }
        )
    }
}
