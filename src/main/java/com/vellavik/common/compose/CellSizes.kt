/*
 * Computes padding and spacing for cell layouts from a CellStyle, using both its subtype and its
 * cellSize. In rootPaddings, each side has its own ordered when chain, and the first matching
 * branch wins. All values come from CommonTheme.spacings except one fixed 12.dp, so these
 * @Composable functions need that theme in the composition.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme

internal object CellSizes {

    @Composable
    fun rootPaddings(cellStyle: CellStyle): PaddingValues {
        val space050 = CommonTheme.spacings.space050
        val space100 = CommonTheme.spacings.space100
        val space225 = CommonTheme.spacings.space225
        val space250 = CommonTheme.spacings.space250
        // This fixed value sets the vertical padding for WithCheck and WithAttribute and is not
        // taken from the theme spacing scale.
        val constant12 = 12.dp
        return PaddingValues(
            start = when (cellStyle) {
                is CellStyle.WithIcon -> CommonTheme.spacings.space200
                is CellStyle.WithSmallIcon -> CommonTheme.spacings.space200
                else -> space250
            },
            top = when {
                // Size is tested before subtype, so a Cell40 cell gets space100 at top and bottom
                // even when it is WithCheck or WithIcon.
                cellStyle.cellSize == CellSize.Cell40 -> space100
                cellStyle is CellStyle.WithCheck -> constant12
                cellStyle is CellStyle.WithIcon -> space050
                cellStyle is CellStyle.WithSmallIcon -> space100
                cellStyle is CellStyle.WithAttribute -> constant12
                else -> space225
            },
            bottom = when {
                cellStyle.cellSize == CellSize.Cell40 -> space100
                cellStyle is CellStyle.WithCheck -> constant12
                cellStyle is CellStyle.WithIcon -> space050
                cellStyle is CellStyle.WithSmallIcon -> space100
                cellStyle is CellStyle.WithAttribute -> constant12
                else -> space225
            },
            end = when {
                // Branch order decides switches: WithSwitch at Cell65 gets space225. At Cell40 it
                // falls through to the size check and gets space250, and at Cell80 it reaches else
                // and gets space225.
                cellStyle is CellStyle.WithAction -> CommonTheme.spacings.space200
                cellStyle is CellStyle.WithIcon -> space250
                cellStyle is CellStyle.WithSmallIcon -> space250
                cellStyle is CellStyle.WithSwitch &&
                        cellStyle.cellSize == CellSize.Cell65 -> space225
                cellStyle.cellSize == CellSize.Cell80 &&
                        cellStyle is CellStyle.WithButton -> space250
                cellStyle.cellSize != CellSize.Cell80 -> space250
                else -> space225
            }
        )
    }

    @Composable
    fun subtitlePaddings(cellStyle: CellStyle): PaddingValues {
        return PaddingValues(
            top = when (cellStyle.cellSize) {
                // Only Cell80 puts space between title and subtitle.
                CellSize.Cell80 -> CommonTheme.spacings.space050
                CellSize.Cell65 -> 0.dp
                CellSize.Cell40 -> 0.dp
            }
        )
    }

    /**
     * The when has no else, so a new CellStyle subtype fails to compile here until it is given a
     * spacing.
     */
    @Composable
    fun actionSpacing(
        cellStyle: CellStyle
    ): Dp = when (cellStyle) {
        is CellStyle.WithAttribute -> 0.dp
        is CellStyle.WithAction,
        is CellStyle.WithIcon,
        is CellStyle.WithSmallIcon,
        is CellStyle.WithValue,
        is CellStyle.WithValueAndAction,
        is CellStyle.WithValueAndIcon -> CommonTheme.spacings.space200
        is CellStyle.WithButton,
        is CellStyle.WithSwitch,
        is CellStyle.WithCheck,
        is CellStyle.Assistant,
        is CellStyle.WithCurrentState -> CommonTheme.spacings.space100
    }
}
