/*
 * Maps a raw advertised number or a battery pack advertisement to a BatteryTemperatureCondition,
 * with Unknown as the fallback on every path. V1 passes its condition value through the number
 * lookup, and V2 is mapped from its charge device state.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement

/**
 * single throws when nothing matches, and runCatching turns that into Unknown, so 4 gives Cold
 * while 9 or null gives Unknown.
 */
fun BatteryTemperatureCondition(number: Int?): BatteryTemperatureCondition = number?.let { raw ->
    runCatching { BatteryTemperatureCondition.entries.single { it.number == raw } }
        .getOrNull()
} ?: BatteryTemperatureCondition.Unknown

fun BatteryTemperatureCondition(advertisement: BatteryPackAdvertisement): BatteryTemperatureCondition = when (advertisement) {
    is BatteryPackAdvertisement.BatteryV1 -> BatteryTemperatureCondition(advertisement.condition?.value)
    is BatteryPackAdvertisement.BatteryV2 -> {
        // Only batteryChargeInfo is read here, so discharge states never affect the result, and
        // Cold is never produced for V2.
        when (advertisement.batteryChargeInfo) {
            DeviceState.DEVICE_STATE_NORMAL ->
                BatteryTemperatureCondition.Okay
            DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_MOTOR,
            DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_POWERSTAGE,
            ->
                BatteryTemperatureCondition.Warm
            DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_BATTERY ->
                BatteryTemperatureCondition.Overheated
            DeviceState.DEVICE_STATE_FAULT_OVER_TEMPERATURE_BATTERY_CHARGE ->
                BatteryTemperatureCondition.OverheatedCharge
            DeviceState.DEVICE_STATE_FAULT_UNDER_TEMPERATURE_BATTERY ->
                BatteryTemperatureCondition.TooCold
            else -> BatteryTemperatureCondition.Unknown
        }
    }
}
