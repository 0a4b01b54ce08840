/*
 * Turns a ToolParameterStyle into the label string and text styles used to draw a tool parameter.
 * labelText picks a string resource for each style variant and resolves it in the current locale.
 * textStyle picks a theme typography by variant and, for some variants, by parameterSize, then
 * forces the palette's white colour. All three functions are @Composable because they read
 * CommonTheme and localized resources, so they can only be called during composition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

/**
 * Shared typography resolver for all tool parameters
 */
internal object CommonToolParameterTypography {
    
    /**
     * Get the appropriate text resource for the parameter label
     */
    @Composable
    fun labelText(style: ToolParameterStyle): String {
        // This when is an expression with no else branch, so it must cover every
        // ToolParameterStyle variant; adding a variant stops compilation until a label is chosen
        // here.
        val textResource: StringResource = when (style) {
            is ToolParameterStyle.BatteryLevel -> {
                // Only Detailed charge info can switch the label to the charging text; any other
                // chargeInfo value always shows the battery level text.
                when (style.chargeInfo) {
                    is BatteryIconStyle.ChargeInfo.Detailed -> {
                        // Show "Charging" if charging, otherwise "Battery Level"
                        if (style.chargeInfo.charging) {
                            MR.strings.tool_parameter_battery_charging
                        } else {
                            MR.strings.tool_parameter_battery_level
                        }
                    }
                    else -> {
                        MR.strings.tool_parameter_battery_level
                    }
                }
            }
            is ToolParameterStyle.DualBatteryLevels -> {
                // Dual batteries reuse the single battery label rather than having their own
                // string.
                MR.strings.tool_parameter_battery_level
            }
            is ToolParameterStyle.GearAndTorque -> {
                MR.strings.tool_parameter_gear_and_torque
            }
            is ToolParameterStyle.Torque -> {
                MR.strings.tool_parameter_torque
            }
            is ToolParameterStyle.SuctionLevel -> MR.strings.tool_parameter_suction_level
            is ToolParameterStyle.Speed -> MR.strings.tool_parameter_speed
            is ToolParameterStyle.BladePosition -> MR.strings.tool_parameter_blade_position
            is ToolParameterStyle.PowerLevel -> MR.strings.tool_parameter_power_level
            is ToolParameterStyle.SocketMode -> {
                // The airModule flag alone decides between the two left-side socket labels.
                if (style.airModule) {
                    MR.strings.tool_parameter_dls_air_left
                } else {
                    MR.strings.tool_parameter_dls_duo_left
                }
            }
        }
        return localizedStringResource(textResource)
    }
    
    /**
     * Get the appropriate text style based on the parameter type
     */
    @Composable
    fun textStyle(style: ToolParameterStyle): TextStyle {
        // Unlike labelText, this when has an else branch, so BatteryLevel, DualBatteryLevels,
        // GearAndTorque, Torque and any new variant silently fall back to bold500.
        val baseStyle = when (style) {
            is ToolParameterStyle.SuctionLevel -> {
                when (style.parameterSize) {
                    // A Single-size suction value gets bold900 and every other size drops to
                    // bold700.
                    ParameterSize.Single -> CommonTheme.typography.bold900
                    else -> CommonTheme.typography.bold700
                }
            }
            is ToolParameterStyle.Speed -> {
                when (style.parameterSize) {
                    // Speed follows the same pattern one step smaller: bold700 for Single, bold500
                    // for other sizes.
                    ParameterSize.Single -> CommonTheme.typography.bold700
                    else -> CommonTheme.typography.bold500
                }
            }
            is ToolParameterStyle.BladePosition -> CommonTheme.typography.bold400
            is ToolParameterStyle.PowerLevel -> {
                // Always use bold700 for power level
                CommonTheme.typography.bold700
            }
            is ToolParameterStyle.SocketMode -> CommonTheme.typography.bold300
            else -> CommonTheme.typography.bold500
        }
        // copy keeps the chosen font settings but replaces the colour, so every primary style
        // comes out in systemWhite100.
        return baseStyle.copy(color = CommonTheme.palette.systemWhite100)
    }
    
    /**
     * Get the secondary text style
     */
    @Composable
    fun secondaryTextStyle(): TextStyle {
        // The secondary style ignores the parameter type and always uses bold025 in the same
        // white.
        return CommonTheme.typography.bold025.copy(
            color = CommonTheme.palette.systemWhite100
        )
    }
}
