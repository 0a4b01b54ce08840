/*
 * Turns a ToolParameterStyle into top, start and end padding, and a ParameterSize into a container
 * width; the container height is fixed. Most padding values come from CommonTheme.spacings. Every
 * function is marked @Composable, so it can only be called from composable code. Each when is used
 * as a return value without an else branch, so it must stay exhaustive, and adding a style means
 * extending every padding function.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme

object CommonToolParameterSizes {

    @Composable
    fun topPadding(style: ToolParameterStyle): Dp {
        return when (style) {
            is ToolParameterStyle.BatteryLevel -> CommonTheme.spacings.space050
            is ToolParameterStyle.DualBatteryLevels -> CommonTheme.spacings.space100
            is ToolParameterStyle.GearAndTorque -> CommonTheme.spacings.space200
            is ToolParameterStyle.Torque -> CommonTheme.spacings.space200
            is ToolParameterStyle.SuctionLevel -> if (style.parameterSize == ParameterSize.Single) {
                CommonTheme.spacings.space200
            } else {
                CommonTheme.spacings.space400
            }
            is ToolParameterStyle.Speed -> 0.dp
            is ToolParameterStyle.BladePosition -> CommonTheme.spacings.space225
            is ToolParameterStyle.PowerLevel -> CommonTheme.spacings.space250
            is ToolParameterStyle.SocketMode -> CommonTheme.spacings.space250
        }
    }

    @Composable
    fun startPadding(style: ToolParameterStyle): Dp {
        return when (style) {
            is ToolParameterStyle.BladePosition -> 0.dp
            is ToolParameterStyle.BatteryLevel,
            is ToolParameterStyle.DualBatteryLevels,
            is ToolParameterStyle.GearAndTorque,
            is ToolParameterStyle.Speed,
            is ToolParameterStyle.SuctionLevel,
            is ToolParameterStyle.SocketMode,
            is ToolParameterStyle.Torque -> CommonTheme.spacings.space050
            is ToolParameterStyle.PowerLevel -> CommonTheme.spacings.space100
        }
    }

    @Composable
    fun endPadding(style: ToolParameterStyle): Dp {
        // This matches startPadding except for BladePosition, which gets a fixed 1 dp here against
        // 0 dp at the start, so its insets are uneven.
        return when (style) {
            is ToolParameterStyle.BladePosition -> 1.dp
            is ToolParameterStyle.BatteryLevel,
            is ToolParameterStyle.DualBatteryLevels,
            is ToolParameterStyle.GearAndTorque,
            is ToolParameterStyle.Speed,
            is ToolParameterStyle.SuctionLevel,
            is ToolParameterStyle.SocketMode,
            is ToolParameterStyle.Torque -> CommonTheme.spacings.space050
            is ToolParameterStyle.PowerLevel -> CommonTheme.spacings.space100
        }
    }

    @Composable
    fun containerWidth(parameterSize: ParameterSize): Dp {
        return when (parameterSize) {
            // Single returns Dp.Unspecified rather than a number, so callers must handle an
            // unspecified width; every Double instance gets 140 dp.
            ParameterSize.Single -> Dp.Unspecified
            is ParameterSize.Double -> 140.dp
        }
    }

    /**
     * Height depends on neither style nor size, so every container is 152 dp tall.
     */
    @Composable
    fun containerHeight(): Dp = 152.dp
}
