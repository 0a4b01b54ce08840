/*
 * Reports whether permanent lighting is reachable for the machine with a given key.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.service.machine.MachineKey

interface PermanentLightingUseCase {

    fun isPermanentLightingAccessible(machineKey: MachineKey): Boolean
}
