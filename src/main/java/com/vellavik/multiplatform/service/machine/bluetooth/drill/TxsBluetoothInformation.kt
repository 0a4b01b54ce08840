/*
 * Holds the feature flags and fault reports read from a drill over Bluetooth. Every field is
 * nullable and defaults to null, so any subset can be set.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

data class TxsBluetoothInformation(
    val hasLightControl: Boolean? = null,
    val hasLeftHandedMode: Boolean? = null,
    val hasSlowAccelerationMode: Boolean? = null,

    val faultElectronics: FaultInformation? = null,
    val faultTemperature: FaultInformation? = null,
    val faultBatteryEmpty: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
)
