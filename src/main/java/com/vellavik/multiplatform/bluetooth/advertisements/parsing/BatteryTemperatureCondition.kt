package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * @see BatteryTemperatureConditionKt for mapper from battery advertisement
 */
enum class BatteryTemperatureCondition(val number: Int, val stringRes: StringResFormat) {

    /**
     * Advertised value outside enum definition.
     */
    Unknown(
        -1,
        stringRes = StringResFormat(MR.strings.tool_state_unrecognized),
    ),

    /**
     * Advertised value mapped from [DeviceState.DEVICE_STATE_NORMAL].
     */
    Okay(
        0,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_okay),
    ),

    /**
     * Advertised value mapped from [DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_BATTERY].
     */
    Overheated(
        1,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_overheated),
    ),

    /**
     * Advertised value mapped from [DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_BATTERY_CHARGE].
     */
    OverheatedCharge(
        2,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_overheated),
    ),

    /**
     * Advertised value mapped from [DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_MOTOR] and [DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_POWERSTAGE].
     */
    Warm(
        3,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_warm),
    ),

    /**
     * Only advertised by format v1; not mapped from format v2 device states.
     */
    Cold(
        4,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_cold),
    ),

    /**
     * Advertised value mapped from [DeviceState.DEVICE_STATE_FAULT_UNDER_TEMPERATURE_BATTERY].
     */
    TooCold(
        5,
        stringRes = StringResFormat(MR.strings.tool_state_temperature_too_cold),
    ),
    /**
     * The number values are the raw advertised codes. The mapper looks them up with single, so
     * they must stay unique.
     */
    ;
}
