/*
 * Declares adding a machine without warranty, either alone or followed by synchronization; both
 * calls suspend and may throw any Exception to callers.
 */
package com.vellavik.multiplatform.service.machine.register

import com.vellavik.multiplatform.service.machine.Machine

interface AddMachineWithoutWarrantyUseCase {

    @Throws(Exception::class)
    suspend fun addMachineAndSynchronize(requestedMachine: Machine): Machine

    @Throws(Exception::class)
    suspend fun addMachine(requestedMachine: Machine): Machine
}
