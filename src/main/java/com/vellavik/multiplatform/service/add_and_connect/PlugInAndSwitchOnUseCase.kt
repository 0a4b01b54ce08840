/*
 * Lets callers await a plugged-in, switched-on advertisement for a machine, or check its
 * switched-on state at once.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.MachineKey

interface PlugInAndSwitchOnUseCase {

    suspend fun waitForPlugInAndSwitchOn(machineKey: MachineKey): VellavikAdvertisement?

    fun isSwitchedOn(machineKey: MachineKey): Boolean
}
