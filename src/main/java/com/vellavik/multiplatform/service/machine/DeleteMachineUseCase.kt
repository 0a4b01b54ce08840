/*
 * Declares deleting a machine either only locally or for a given record type with a stated reason.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.service.machine.delete.DeleteToolReason

interface DeleteMachineUseCase {
    suspend fun deleteMachineLocally(machineId: String)
    suspend fun deleteMachineWithRecordType(
        machineId: String,
        recordType: MachineRecordType,
        reason: DeleteToolReason,
    )
}
