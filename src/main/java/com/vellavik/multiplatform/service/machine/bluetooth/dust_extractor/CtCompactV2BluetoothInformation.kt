package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

/**
 * All fields are nullable with null defaults, so a reading may fill only some of them; null means
 * the device gave no value.
 */
data class CtCompactV2BluetoothInformation(
    val powerLevel: Int? = null,
    val operatingCycles: Int? = null,
    val hoseDiameter: Int? = null,
    val faultElectronics: FaultInformation? = null,
    val faultMotorTemperature: FaultInformation? = null,
    val faultElectronicsTemperature: FaultInformation? = null,
    val faultAirflow: FaultInformation? = null,
    val faultWaterLevel: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
    val supportsAutoClean: Boolean? = null,
    val autoCleanInterval: Int? = null,
    val autoCleanValues: List<Int>? = null
)
