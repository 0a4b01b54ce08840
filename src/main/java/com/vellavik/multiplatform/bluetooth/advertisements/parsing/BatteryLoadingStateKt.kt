/*
 * Maps a raw advertised number or a battery pack advertisement to a BatteryLoadingState. V1 reuses
 * the number mapping, V2 is classified from its charge and discharge states and attachment checks,
 * and every path ends in Unknown instead of null.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement

/**
 * A null number, or one matching no entry such as 7, gives Unknown, since first throws on no match
 * and runCatching turns that into null.
 */
fun BatteryLoadingState(number: Int?) = number?.let { raw ->
    runCatching { BatteryLoadingState.entries.first { it.number == raw } }
        .getOrNull()
} ?: BatteryLoadingState.Unknown

fun BatteryLoadingState(advertisement: BatteryPackAdvertisement): BatteryLoadingState = when (advertisement) {
    is BatteryPackAdvertisement.BatteryV1 -> BatteryLoadingState(advertisement.rawLoadingState?.value)
    is BatteryPackAdvertisement.BatteryV2 -> advertisement.BatteryV2LoadingState()
}

/**
 * Checks run top to bottom, so charging beats discharging and discharging beats idle: a V2
 * reporting both charging and discharging states yields Charge.
 */
private fun BatteryPackAdvertisement.BatteryV2.BatteryV2LoadingState(): BatteryLoadingState = when {
    batteryChargeInfo == DeviceState.DEVICE_STATE_CHARGING -> BatteryLoadingState.Charge
    isAttachedToCharger() -> BatteryLoadingState.Charge
    batteryDischargeInfo == DeviceState.DEVICE_STATE_DISCHARGING -> BatteryLoadingState.Discharge
    isAttachedAndActive() -> BatteryLoadingState.Discharge
    batteryChargeInfo == DeviceState.DEVICE_STATE_NORMAL &&
        batteryDischargeInfo == DeviceState.DEVICE_STATE_NORMAL -> BatteryLoadingState.Idle
    isAttached() -> BatteryLoadingState.Idle
    else -> null
} ?: BatteryLoadingState.Unknown
