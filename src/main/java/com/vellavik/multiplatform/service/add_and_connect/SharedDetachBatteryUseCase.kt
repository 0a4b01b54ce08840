/*
 * Forwards detach checks and waits to its own DefaultDetachBatteryUseCase, passing
 * appendSkipForFmpV1 through. Since an override cannot redeclare defaults, callers that omit it
 * get false from the interface.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.MachineKey

class SharedDetachBatteryUseCase : DetachBatteryUseCase {
    private val delegate = DefaultDetachBatteryUseCase()

    override fun isDetached(machineKey: MachineKey, appendSkipForFmpV1: Boolean): Boolean {
        return delegate.isDetached(machineKey, appendSkipForFmpV1)
    }

    override suspend fun waitForDetach(machineKey: MachineKey): VellavikAdvertisement? {
        return delegate.waitForDetach(machineKey)
    }
}
