/*
 * Holds what a CtEi dust extractor reports: power level, operating cycles, hose diameter, six
 * fault records and auto-clean settings.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

/**
 * Every field defaults to null, so a partial report still builds and a missing value stays
 * distinct from zero.
 */
data class CtEiBluetoothInformation(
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
