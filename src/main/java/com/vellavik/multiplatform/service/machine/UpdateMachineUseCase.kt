/*
 * Declares one suspending operation that takes a list of Machine objects to update.
 */
package com.vellavik.multiplatform.service.machine

interface UpdateMachineUseCase {

    suspend fun updateMachines(machineList: List<Machine>)

}
