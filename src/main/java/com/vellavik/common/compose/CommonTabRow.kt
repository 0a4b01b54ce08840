/*
 * Lays out tabs across the full width in proportion to integer weights, and works out each tab's
 * left edge and width from the measured width for the indicator. The positions and the Row's
 * weight modifiers split the same width by the same weights, so an indicator drawn at a position
 * lines up with its tab.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Where a tab sits in its row: its left edge and its width.
 */
data class CommonTabPosition(val left: Dp, val width: Dp)

/**
 * A row of tabs, each as wide as its weight's share of the row; [indicator] is drawn behind the
 * tabs with every tab's position.
 */
@Composable
fun <T> CommonTabRow(
    tabs: List<WeightedTab<T>>,
    backgroundColor: Color,
    indicator: @Composable (List<CommonTabPosition>) -> Unit,
    tabContent: @Composable (T, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        val totalWeight = tabs.sumOf { it.weight }.coerceAtLeast(1)
        var left = Dp(0f)
        val positions = tabs.map { tab ->
            val width = maxWidth * tab.weight / totalWeight
            CommonTabPosition(left, width).also { left += width }
        }
        // The indicator is called before the Row, so the box draws it first and the tabs are drawn
        // over it.
        indicator(positions)
        Row(modifier = Modifier.fillMaxWidth()) {
            tabs.forEachIndexed { index, tab ->
                Box(modifier = Modifier.weight(tab.weight.toFloat()).fillMaxHeight()) {
                    tabContent(tab.value, index)
                }
            }
        }
    }
}
