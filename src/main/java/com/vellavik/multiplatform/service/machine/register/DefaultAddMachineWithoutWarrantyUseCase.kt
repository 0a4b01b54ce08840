/*
 * Registers a machine without warranty through the authenticated machine API, sending the catalog
 * locale from app settings with a request built from the machine. addMachine performs only that
 * call and wraps the response in a Machine. addMachineAndSynchronize runs addMachine, then a full
 * machine synchronization, then reads the machine back by the new id.
 */
package com.vellavik.multiplatform.service.machine.register

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedMachineApi
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedSynchronizeMachinesUseCase
import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

/**
 * Every collaborator defaults to a shared instance and can be replaced through the constructor.
 */
class DefaultAddMachineWithoutWarrantyUseCase(
    private val api: AuthenticatedMachineApi = AuthenticatedApi.machine,
    private val synchronizeMachinesUseCase: SynchronizeMachinesUseCase = SharedSynchronizeMachinesUseCase(),
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : AddMachineWithoutWarrantyUseCase {

    override suspend fun addMachineAndSynchronize(requestedMachine: Machine): Machine {
        val machine = addMachine(requestedMachine)
        synchronizeMachinesUseCase.synchronizeMachines()
        // The lookup runs after synchronization, and a missing id makes error throw
        // IllegalStateException instead of returning null.
        return provideMachineUseCase.getMachine(machine.id)
            ?: error("Machine not found after synchronizing: ${machine.id}")
    }

    override suspend fun addMachine(requestedMachine: Machine): Machine {
        val settings = appSettingsStorage.get()
        val locale = settings.catalogLocale
        val request = MachineWithoutWarrantyRequest(requestedMachine)
        val machine = api.addMachineWithoutWarranty(locale, request)
        return Machine(machine)
    }
}
