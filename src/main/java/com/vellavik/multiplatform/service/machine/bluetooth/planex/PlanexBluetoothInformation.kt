/*
 * Groups six optional fault records, one for each fault kind. Each defaults to null, so a value
 * can be built with only the faults that are present.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.planex

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

data class PlanexBluetoothInformation(
    val faultTemperature: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
    val faultElectronics: FaultInformation? = null,
    val faultAcVoltage: FaultInformation? = null,
    val faultRestartProtect: FaultInformation? = null,
    val faultFan: FaultInformation? = null
)
