/*
 * Deletes a machine first from the backend, through the authenticated API, and then from the local
 * repository. The machine is looked up by id, and if it has a reference number, the caller's
 * record type goes straight into the API call. Without a reference number, only FirebaseOnly
 * machines go on: a synchronization runs, the machine is read again, and the backend call happens
 * only if a reference number has appeared, while local deletion happens either way.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedMachineApi
import com.vellavik.multiplatform.service.machine.delete.DeleteToolReason

internal class DefaultDeleteMachineUseCase(
    private val api: AuthenticatedMachineApi = AuthenticatedApi.machine,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val synchronizeMachinesUseCase: SynchronizeMachinesUseCase = SharedSynchronizeMachinesUseCase(),
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
) : DeleteMachineUseCase {
    override suspend fun deleteMachineWithRecordType(
        machineId: String,
        recordType: MachineRecordType,
        reason: DeleteToolReason,
    ) {
        // An unknown id throws IllegalStateException before anything is deleted.
        val machine = provideMachineUseCase.getMachine(machineId)
            ?: error("Tried to delete an unknown machine: $machineId")

        val reference = machine.referenceNumber
        if (reference == null) {
            deleteMachineWithNoReferenceNumberAndRecordType(machine, machineId, reason)
            return
        }
        api.deleteMachineWithRecordType(
            referenceNumber = reference,
            recordType = recordType,
            reason = reason,
        )
        // Runs only after the API call returns, so a failing backend delete leaves the local copy
        // in place.
        deleteMachineLocally(machineId)
    }

    private suspend fun deleteMachineWithNoReferenceNumberAndRecordType(
        machine: Machine,
        machineId: String,
        reason: DeleteToolReason,
    ) {
        // The record type stored on the machine decides the branch here, not the one passed by the
        // caller.
        when (machine.recordType) {
            MachineRecordType.FirebaseOnly -> {

                // Synchronize first so the machine may receive a reference number from the backend
                synchronizeMachinesUseCase.synchronizeMachines()

                val machineAfterSync = provideMachineUseCase.getMachine(machineId)

                machineAfterSync?.referenceNumber?.let {
                    api.deleteMachineWithRecordType(
                        referenceNumber = it,
                        recordType = machine.recordType,
                        reason = reason,
                    )
                }

                deleteMachineLocally(machineId)
            }

            else -> {
                // Any other record type without a reference number throws, deleting nothing.
                error("Tried to delete a machine with null reference: $machineId")
            }
        }
    }

    override suspend fun deleteMachineLocally(machineId: String) {
        machineRepository.deleteMachines(listOf(machineId))
    }
}
