/*
 * Holds one dust extractor's Bluetooth readings as an immutable value. Every field defaults to
 * null, so a reading that is absent stays null.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation

data class CtcBluetoothInformation(
    val powerLevel: Int? = null,
    val operatingCycles: Int? = null,
    val hoseDiameter: Int? = null,
    val hoseDetection: HoseDetection? = null,
    val faultElectronics: FaultInformation? = null,
    val faultTemperature: FaultInformation? = null,
    val faultAirflow: FaultInformation? = null,
    val faultWaterLevel: FaultInformation? = null,
)
