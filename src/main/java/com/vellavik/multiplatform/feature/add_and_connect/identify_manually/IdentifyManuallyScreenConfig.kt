/*
 * Carries the scanner type and an optional MachineKey into the screen; a present key prefills both
 * entered numbers.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually

import com.vellavik.multiplatform.feature.add_and_connect.scanner.ScannerScreenConfig
import com.vellavik.multiplatform.service.machine.MachineKey
import java.io.Serializable

data class IdentifyManuallyScreenConfig(
    val type: ScannerScreenConfig.ScannerType,
    val machineKey: MachineKey? = null
) : Serializable
