/*
 * Describes each kind of tool parameter the UI can show as a sealed set of value holders, so a
 * `when` over ToolParameterStyle can cover every variant. Each variant carries its own display
 * data plus a parameterSize, and most variants pick a default size of their own.
 */
package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonSuctionLevelType
import com.vellavik.multiplatform.utils.resources.StringResFormat

sealed interface ToolParameterStyle {
    val parameterSize: ParameterSize

    class Speed(val speedValue: Int, override val parameterSize: ParameterSize = ParameterSize.Single) : ToolParameterStyle

    class Torque(val torqueSetting: Int, override val parameterSize: ParameterSize = ParameterSize.Double()) : ToolParameterStyle

    class PowerLevel(val powerLevel: Int, override val parameterSize: ParameterSize = ParameterSize.Double()) : ToolParameterStyle

    class GearAndTorque(val gear: Int, val torque: Torque, override val parameterSize: ParameterSize = ParameterSize.Double()) : ToolParameterStyle

    /**
     * The raw suctionLevel is not kept; only the value that type derives from it at construction
     * is stored. Callers must pass parameterSize, since this variant has no default.
     */
    class SuctionLevel(suctionLevel: Int, val type: CommonSuctionLevelType, override val parameterSize: ParameterSize) : ToolParameterStyle {
        val suctionValue = type.suctionValueForLevel(suctionLevel)
    }

    /**
     * Unlike the other Double defaults, this one sets shouldStack to true.
     */
    class SocketMode(val socketModeAuto: Boolean, val airModule: Boolean, override val parameterSize: ParameterSize = ParameterSize.Double(shouldStack = true)) : ToolParameterStyle

    class BladePosition(val height: String, val angle: String, val heightLabelResId: StringResFormat, val autoResize: Boolean, override val parameterSize: ParameterSize = ParameterSize.Double()) : ToolParameterStyle

    class BatteryLevel(val chargeInfo: BatteryIconStyle.ChargeInfo, override val parameterSize: ParameterSize = ParameterSize.Single) : ToolParameterStyle

    class DualBatteryLevels(val chargeInfo1: BatteryIconStyle.ChargeInfo, val chargeInfo2: BatteryIconStyle.ChargeInfo, override val parameterSize: ParameterSize = ParameterSize.Double()) :
        ToolParameterStyle
}
