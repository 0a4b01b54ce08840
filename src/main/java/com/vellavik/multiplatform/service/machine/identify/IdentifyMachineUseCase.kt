/*
 * Declares the contract for turning a MachineKey into an IdentifiedMachine.
 */
package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.service.machine.MachineKey

interface IdentifyMachineUseCase {
    suspend fun identify(machineKey: MachineKey): IdentifiedMachine
}
