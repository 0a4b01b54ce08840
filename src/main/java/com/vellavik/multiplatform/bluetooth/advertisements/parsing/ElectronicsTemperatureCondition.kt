/*
 * Maps each electronics temperature state to a display string resource and an OperatingState
 * severity: Okay is Normal, Caution and Cooling are both Warning, and Overheated is Error.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

enum class ElectronicsTemperatureCondition(
    val stringRes: StringResFormat,
    val errorState: OperatingState
) {
    Okay(StringResFormat(MR.strings.tool_state_temperature_okay), OperatingState.Normal),
    Caution(StringResFormat(MR.strings.tool_state_temperature_caution), OperatingState.Warning),
    Cooling(StringResFormat(MR.strings.tool_state_temperature_cooling), OperatingState.Warning),
    Overheated(StringResFormat(MR.strings.tool_state_temperature_overheated), OperatingState.Error),
}
