/*
 * Process-wide FirebaseMachineRepository that passes each read, write, observation and custom
 * database operation unchanged to one InternalFirebaseMachineRepository. No member adds logic of
 * its own, so results, errors and timeouts all come from the delegate.
 */
package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.machine.InternalFirebaseMachineRepository
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.multiplatform.GlobalDependencies
import kotlinx.coroutines.flow.Flow

/**
 * Delegates to [InternalFirebaseMachineRepository].
 */
object SharedFirebaseMachineRepository : FirebaseMachineRepository {
    /**
     * Built on first access to this object, with the provider instance GlobalDependencies holds at
     * that moment.
     */
    private val delegate = InternalFirebaseMachineRepository(
        GlobalDependencies.validMachineFilterProvider
    )

    /**
     * collectTimeoutMs is passed as given; how it limits the wait is up to the delegate.
     */
    override suspend fun getMachine(machineId: String, collectTimeoutMs: Long) =
        delegate.getMachine(machineId, collectTimeoutMs)

    override suspend fun getMachineList(collectTimeoutMs: Long) =
        delegate.getMachineList(collectTimeoutMs)

    override suspend fun addMachines(machineList: List<MachineDao>) =
        delegate.addMachines(machineList)

    override fun observeMachine(machineId: String): Flow<MachineDao?> = delegate.observeMachine(machineId)

    override fun observeMachineList(): Flow<List<MachineDao>> = delegate.observeMachineList()

    /**
     * withDefaults is forwarded unchanged for each call.
     */
    override suspend fun updateMachines(machineList: List<MachineDao>, withDefaults: Boolean) =
        delegate.updateMachines(machineList, withDefaults)

    override suspend fun deleteMachines(machineIdList: List<String>) =
        delegate.deleteMachines(machineIdList)

    /**
     * The type parameter T lets the result type of the caller's lambda appear in this method's
     * return type.
     */
    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T
    ) = delegate.customOperation(errorMessage, withReference)
}
