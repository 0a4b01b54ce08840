/*
 * Implements the machine repository by forwarding every call unchanged to a privately built
 * DefaultFirebaseMachineRepository, which gets the valid-machine filter provider; no other state
 * or logic lives here.
 */
package com.vellavik.firebase.machine

import com.vellavik.firebase.DatabaseReferenceWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Wrapping DefaultFirebaseMachineRepository
 * */
class InternalFirebaseMachineRepository(
    validMachineFilterProvider: ValidMachineFilter.Provider,
) : FirebaseMachineRepository {
    /**
     * Built once per instance and never exposed, so all calls on this object share the same
     * underlying repository.
     */
    private val delegate = DefaultFirebaseMachineRepository(
        validMachineFilterProvider
    )

    override fun observeMachineList(): Flow<List<MachineDao>> =
        delegate.observeMachineList()

    /**
     * Overrides inherit the interface's default of 100 for collectTimeoutMs, so callers may omit
     * it here too.
     */
    override suspend fun getMachineList(collectTimeoutMs: Long): List<MachineDao> =
        delegate.getMachineList(collectTimeoutMs)

    override fun observeMachine(machineId: String): Flow<MachineDao?> {
        return delegate.observeMachine(machineId)
    }

    override suspend fun getMachine(
        machineId: String,
        collectTimeoutMs: Long,
    ): MachineDao? = delegate.getMachine(machineId, collectTimeoutMs)

    override suspend fun addMachines(machineList: List<MachineDao>) =
        delegate.addMachines(machineList)

    override suspend fun updateMachines(
        machineList: List<MachineDao>,
        withDefaults: Boolean,
    ) = delegate.updateMachines(machineList, withDefaults)

    override suspend fun deleteMachines(machineIdList: List<String>) =
        delegate.deleteMachines(machineIdList)

    /**
     * The block and errorMessage pass straight through; whatever T the delegate returns is handed
     * back as is.
     */
    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T,
    ): T = delegate.customOperation(errorMessage, withReference)
}
