/*
 * Resolves drawable resource ids for a battery: a frame chosen by orientation and world style, and
 * a charge overlay chosen by orientation, world style and SimpleBatteryLevel. The public entry
 * points send Horizontal to the horizontal set and Small, Medium and Large to the vertical set;
 * style then picks gray drawables for White and blue ones for Blue. Every when is exhaustive over
 * its enum, so a new appearance, style or level will not compile until a drawable is mapped here.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.SimpleBatteryLevel
import com.vellavik.multiplatform.utils.WorldStyle

internal object BatteryIconRes {
    @Composable
    fun batteryFrame(worldStyle: WorldStyle, appearance: BatteryAppearance): Int {
        // All three sizes return the same frame id, so this function does not tell them apart.
        return when (appearance) {
            BatteryAppearance.Horizontal -> horizontalBatteryFrame(worldStyle)
            BatteryAppearance.Small,
            BatteryAppearance.Medium,
            BatteryAppearance.Large -> verticalBatteryFrame(worldStyle)
        }
    }

    @Composable
    fun batteryIcon(
        batteryLevel: SimpleBatteryLevel,
        appearance: BatteryAppearance,
        worldStyle: WorldStyle
    ): Int {
        // Uses the same orientation split as batteryFrame, so a frame and its overlay always share
        // an orientation.
        return when (appearance) {
            BatteryAppearance.Horizontal -> horizontalBatteryIcon(batteryLevel, worldStyle)
            BatteryAppearance.Small,
            BatteryAppearance.Medium,
            BatteryAppearance.Large -> verticalBatteryIcon(batteryLevel, worldStyle)
        }
    }

    @Composable
    private fun verticalBatteryIcon(
        level: SimpleBatteryLevel,
        style: WorldStyle
    ): Int {
        // White pairs with the gray drawables, matching the gray frame that verticalBatteryFrame
        // returns for White.
        return when (style) {
            WorldStyle.White -> verticalGrayBatteryIcon(level)
            WorldStyle.Blue -> verticalBlueBatteryIcon(level)
        }
    }

    @Composable
    private fun verticalGrayBatteryIcon(level: SimpleBatteryLevel): Int {
        // Example: Low with White and Small goes batteryIcon, then verticalBatteryIcon, then here,
        // giving ic_battery_charge_low_gray_vertical.
        return when (level) {
            SimpleBatteryLevel.Low -> R.drawable.ic_battery_charge_low_gray_vertical
            SimpleBatteryLevel.Sufficient -> R.drawable.ic_battery_charge_sufficient_gray_vertical
            SimpleBatteryLevel.Empty -> R.drawable.ic_battery_charge_empty_gray_vertical
        }
    }

    @Composable
    private fun verticalBlueBatteryIcon(level: SimpleBatteryLevel): Int {
        return when (level) {
            SimpleBatteryLevel.Low -> R.drawable.ic_battery_charge_low_blue_vertical
            SimpleBatteryLevel.Sufficient -> R.drawable.ic_battery_charge_sufficient_blue_vertical
            SimpleBatteryLevel.Empty -> R.drawable.ic_battery_charge_empty_blue_vertical
        }
    }

    @Composable
    private fun horizontalBatteryIcon(
        level: SimpleBatteryLevel,
        style: WorldStyle
    ): Int {
        return when (style) {
            WorldStyle.White -> horizontalGrayBatteryIcon(level)
            WorldStyle.Blue -> horizontalBlueBatteryIcon(level)
        }
    }

    @Composable
    private fun horizontalGrayBatteryIcon(
        level: SimpleBatteryLevel
    ): Int {
        return when (level) {
            SimpleBatteryLevel.Low -> R.drawable.ic_battery_charge_low_gray_horizontal
            SimpleBatteryLevel.Sufficient -> R.drawable.ic_battery_charge_sufficient_gray_horizontal
            SimpleBatteryLevel.Empty -> R.drawable.ic_battery_charge_empty_gray_horizontal
        }
    }

    @Composable
    private fun horizontalBlueBatteryIcon(
        level: SimpleBatteryLevel
    ): Int {
        return when (level) {
            SimpleBatteryLevel.Low -> R.drawable.ic_battery_charge_low_blue_horizontal
            SimpleBatteryLevel.Sufficient -> R.drawable.ic_battery_charge_sufficient_blue_horizontal
            SimpleBatteryLevel.Empty -> R.drawable.ic_battery_charge_empty_blue_horizontal
        }
    }

    @Composable
    private fun horizontalBatteryFrame(style: WorldStyle): Int {
        return when (style) {
            WorldStyle.White -> R.drawable.ic_battery_frame_gray_horizontal
            WorldStyle.Blue -> R.drawable.ic_battery_frame_blue_horizontal
        }
    }

    /**
     * Unlike horizontalBatteryFrame this is public, so callers can get the vertical frame without
     * passing an appearance.
     */
    @Composable
    fun verticalBatteryFrame(style: WorldStyle): Int {
        return when (style) {
            WorldStyle.White -> R.drawable.ic_battery_frame_gray_vertical
            WorldStyle.Blue -> R.drawable.ic_battery_frame_blue_vertical
        }
    }
}
