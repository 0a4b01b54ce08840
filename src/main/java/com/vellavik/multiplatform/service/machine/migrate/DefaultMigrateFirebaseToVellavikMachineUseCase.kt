/*
 * Copies machines that exist only in Firebase into the backend. It fetches the full machine list,
 * keeps those whose record type is FirebaseOnly, and registers each one through the no-warranty
 * add use case.
 */
package com.vellavik.multiplatform.service.machine.migrate

import com.vellavik.multiplatform.service.machine.MachineRecordType
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.register.AddMachineWithoutWarrantyUseCase
import com.vellavik.multiplatform.service.machine.register.SharedAddMachineWithoutWarrantyUseCase

/**
 * A service to migrate machines coming from Firebase only into the official Vellavik backend.
 */
class DefaultMigrateFirebaseToVellavikMachineUseCase(
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val addMachineWithoutWarrantyUseCase: AddMachineWithoutWarrantyUseCase = SharedAddMachineWithoutWarrantyUseCase()
) : MigrateFirebaseToVellavikMachineUseCase {

    override suspend fun migrate() {
        val machineList = provideMachineUseCase.getMachineList().filter { it.recordType == MachineRecordType.FirebaseOnly }

        // Machines are added one at a time in list order; an exception from addMachine ends the
        // loop, so earlier machines stay added and later ones are not processed.
        machineList.forEach {
            addMachineWithoutWarrantyUseCase.addMachine(it)
        }
    }
}
