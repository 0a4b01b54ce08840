/*
 * Holds a compact dust extractor's Bluetooth readings: power level, hose diameter, hose detection
 * and three fault reports, each nullable and null by default.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

data class CtCompactBluetoothInformation(
    val powerLevel: Int? = null,
    val hoseDiameter: Int? = null,
    val hoseDetection: HoseDetection? = null,
    val faultAirflow: FaultInformation? = null,
    val faultTemperature: FaultInformation? = null,
    val faultWaterLevel: FaultInformation? = null
)
