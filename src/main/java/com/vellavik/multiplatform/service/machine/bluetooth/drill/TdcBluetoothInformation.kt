/*
 * Holds a second drill type's optional Bluetooth capability flags and fault records, with the same
 * fields as CxsBluetoothInformation plus a kickback fault.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

/**
 * All eight properties default to null, so callers set only the fields they have values for.
 */
data class TdcBluetoothInformation(
    val hasLightControl: Boolean? = null,
    val hasLeftHandedMode: Boolean? = null,
    val hasSlowAccelerationMode: Boolean? = null,
    val faultElectronics: FaultInformation? = null,
    val faultTemperature: FaultInformation? = null,
    val faultBatteryEmpty: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
    val faultKickback: FaultInformation? = null,
)
