/*
 * Lists three coarse battery levels, from Empty to Sufficient, each carrying a string resource
 * wrapped in StringResFormat for display.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Battery Level in a simple correlation
 */
enum class SimpleBatteryLevel(val stringRes: StringResFormat) {
    Empty(stringRes = StringResFormat(MR.strings.tool_battery_level_empty)),
    Low(stringRes = StringResFormat(MR.strings.tool_battery_level_low)),
    Sufficient(stringRes = StringResFormat(MR.strings.tool_battery_level_sufficient))
}
