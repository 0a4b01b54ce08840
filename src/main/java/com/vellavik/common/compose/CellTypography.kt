/*
 * Picks text styles from CommonTheme.typography for a cell's title, subtitle, value and state
 * text, based on its CellStyle. titleStyle checks its branches in order, so the rules for
 * WithIcon, WithSwitch and Cell80 WithButton take priority over the Cell40 size rule.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.vellavik.common.app.theme.CommonTheme

internal object CellTypography {

    @Composable
    fun titleStyle(cellStyle: CellStyle): TextStyle = when {
        cellStyle is CellStyle.WithIcon -> CommonTheme.typography.bold100Ui
        cellStyle is CellStyle.WithSwitch -> {
            // Keeps the bold100Ui base but replaces its weight with the switch style's own
            // titleFontWeight.
            CommonTheme.typography.bold100Ui.copy(fontWeight = cellStyle.titleFontWeight)
        }
        cellStyle is CellStyle.WithButton && cellStyle.cellSize == CellSize.Cell80 -> {
            CommonTheme.typography.bold100Ui
        }
        cellStyle.cellSize == CellSize.Cell40 -> CommonTheme.typography.regular100Ui
        cellStyle is CellStyle.WithAttribute -> CommonTheme.typography.regular100Ui
        cellStyle is CellStyle.Assistant -> CommonTheme.typography.regular100Ui
        else -> CommonTheme.typography.regular100Ui
    }

    @Composable
    fun subtitleStyle(cellStyle: CellStyle): TextStyle {
        return when (cellStyle) {
            is CellStyle.WithAttribute -> CommonTheme.typography.bold100Copy
            else -> CommonTheme.typography.regular050
        }
    }

    @Composable
    fun valueStyle(cellStyle: CellStyle): TextStyle = when (cellStyle.cellSize) {
        // Cell40 values use bold100Ui, and every other size uses bold200.
        CellSize.Cell40 -> CommonTheme.typography.bold100Ui
        else -> CommonTheme.typography.bold200
    }

    @Composable
    fun stateStyle(): TextStyle = CommonTheme.typography.bold100Copy
}
