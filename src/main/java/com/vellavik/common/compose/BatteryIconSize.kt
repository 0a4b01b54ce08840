/*
 * Maps each BatteryAppearance to fixed dimensions for a battery icon: the outline's width and
 * height, and the padding that insets the fill area inside that outline. The three functions are
 * independent lookups with exhaustive when branches, so adding an appearance forces each of them
 * to be updated.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object BatteryIconSize {
    @Composable
    fun fillPadding(appearance: BatteryAppearance): PaddingValues {
        return when (appearance) {
            BatteryAppearance.Small -> PaddingValues(start = 1.dp, top = 7.dp, end = 1.dp, bottom = 3.dp)
            BatteryAppearance.Medium -> PaddingValues(start = 3.dp, top = 7.dp, end = 3.dp, bottom = 3.dp)
            // Horizontal has the only uneven inset (5 dp at the start, 11 dp at the end) and is
            // the only size wider than tall (100 by 60 dp).
            BatteryAppearance.Horizontal -> PaddingValues(start = 5.dp, top = 3.dp, end = 11.dp, bottom = 3.dp)
            BatteryAppearance.Large -> PaddingValues(start = 8.dp, top = 17.dp, end = 8.dp, bottom = 8.dp)
        }
    }

    @Composable
    fun batteryWidth(appearance: BatteryAppearance): Dp {
        return when (appearance) {
            BatteryAppearance.Small -> 36.dp
            BatteryAppearance.Medium -> 40.dp
            BatteryAppearance.Horizontal -> 100.dp
            BatteryAppearance.Large -> 90.dp
        }
    }

    @Composable
    fun batteryHeight(appearance: BatteryAppearance): Dp {
        return when (appearance) {
            BatteryAppearance.Small -> 54.dp
            BatteryAppearance.Medium -> 60.dp
            BatteryAppearance.Horizontal -> 60.dp
            BatteryAppearance.Large -> 135.dp
        }
    }
}
