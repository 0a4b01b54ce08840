/*
 * Pairs each motor temperature condition with a display string and an OperatingState severity:
 * Okay maps to Normal, Caution and Cooling map to Warning, and Overheated and TooCold map to
 * Error.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

enum class MotorTemperatureCondition(
    val stringRes: StringResFormat,
    val errorState: OperatingState
) {
    Okay(stringRes = StringResFormat(MR.strings.tool_state_temperature_okay), OperatingState.Normal),
    /**
     * Cooling shares the Warning severity with Caution, so the two differ only in their string.
     */
    Caution(stringRes = StringResFormat(MR.strings.tool_state_temperature_caution), OperatingState.Warning),
    Cooling(stringRes = StringResFormat(MR.strings.tool_state_temperature_cooling), OperatingState.Warning),
    Overheated(stringRes = StringResFormat(MR.strings.tool_state_temperature_overheated), OperatingState.Error),
    TooCold(stringRes = StringResFormat(MR.strings.tool_state_temperature_too_cold), OperatingState.Error)
}
