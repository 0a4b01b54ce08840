/*
 * Declares one suspending operation that receives both a fresh Machine list and a MachineDao list,
 * leaving the update logic to implementations.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.MachineDao

interface SynchronizeMachinesUpdateUseCase {

    suspend fun updateFirebaseMachines(
        freshMachineList: List<Machine>,
        firebaseMachineList: List<MachineDao>
    )

}
