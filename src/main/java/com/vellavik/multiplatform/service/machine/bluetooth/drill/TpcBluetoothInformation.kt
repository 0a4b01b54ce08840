/*
 * Plain data holder for three optional flags and five optional fault entries, mapped field by
 * field to and from its DAO in TpcBluetoothInformationKt.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

/**
 * Every field defaults to null, so TpcBluetoothInformation() yields a record with all eight fields
 * unset.
 */
data class TpcBluetoothInformation(
	val hasLightControl: Boolean? = null,
	val hasLeftHandedMode: Boolean? = null,
	val hasSlowAccelerationMode: Boolean? = null,
	val faultElectronics: FaultInformation? = null,
	val faultTemperature: FaultInformation? = null,
	val faultBatteryEmpty: FaultInformation? = null,
	val faultMotor: FaultInformation? = null,
	val faultKickback: FaultInformation? = null,
)
