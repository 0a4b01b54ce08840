/*
 * Holds the two entered numbers; machineKey builds a new MachineKey from them on each read, with
 * null as its third argument.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually

import com.vellavik.multiplatform.service.machine.MachineKey

data class IdentifyManuallyState(
    val materialNumber: String,
    val serialNumber: String
) {
    val machineKey: MachineKey
        get() = MachineKey(materialNumber, serialNumber, null)
}
