package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository

class DefaultUpdateMachineUseCase(
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
) : UpdateMachineUseCase {
    /**
     * Updates list of machines in database.
     * @param[machineList] List of machines to update
     */
    override suspend fun updateMachines(machineList: List<Machine>) {
        // Each Machine is converted to a MachineDao before storing; an empty list is passed
        // through unchanged.
        machineRepository.updateMachines(
            machineList = machineList.map { MachineDao(it) },
        )
    }
}
