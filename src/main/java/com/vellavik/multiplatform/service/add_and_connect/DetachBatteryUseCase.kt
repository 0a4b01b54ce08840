/*
 * Lets callers check or await that the battery is detached from a machine; waitForDetach may
 * return null, and appendSkipForFmpV1 defaults to false.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.MachineKey

interface DetachBatteryUseCase {
    fun isDetached(machineKey: MachineKey, appendSkipForFmpV1: Boolean = false): Boolean
    suspend fun waitForDetach(machineKey: MachineKey): VellavikAdvertisement?
}
