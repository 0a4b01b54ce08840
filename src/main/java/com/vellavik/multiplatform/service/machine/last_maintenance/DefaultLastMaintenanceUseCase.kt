/*
 * Writes and clears a machine's maintenance times in Firebase through the repository's
 * customOperation. Each method works on a child of machineId/bluetoothInformation beneath the node
 * the repository passes to the block. It also hands along an error message naming the field and
 * the machine id.
 */
package com.vellavik.multiplatform.service.machine.last_maintenance

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class DefaultLastMaintenanceUseCase(
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository
) : LastMaintenanceUseCase {
    /**
     * Stores time under lastMaintenanceTime with a nullable Int serializer, though the argument
     * itself is never null.
     */
    override suspend fun updateLastMaintenanceTime(machineId: String, time: Int) {
        machineRepository.customOperation(errorMessage = "Could not add lastMaintenanceTime=$time to Firebase: $machineId") {
            it.child(machineId)
                .child("bluetoothInformation")
                .child("lastMaintenanceTime")
                .setValue(Int.serializer().nullable, time)
        }
    }

    /**
     * Uses the same path with the lastMaintenanceDelayTime field, overwriting it on each call.
     */
    override suspend fun updateLastMaintenanceDelayTime(machineId: String, time: Int) {
        machineRepository.customOperation(errorMessage = "Could not add lastMaintenanceDelayTime=$time to Firebase: $machineId") {
            it.child(machineId)
                .child("bluetoothInformation")
                .child("lastMaintenanceDelayTime")
                .setValue(Int.serializer().nullable, time)
        }
    }

    /**
     * Removes only the delay field; lastMaintenanceTime stays as it was.
     */
    override suspend fun removeLastMaintenanceDelayTime(machineId: String) {
        machineRepository.customOperation(errorMessage = "Could not remove lastMaintenanceDelayTime from Firebase: $machineId") {
            it.child(machineId)
                .child("bluetoothInformation")
                .child("lastMaintenanceDelayTime")
                .removeValue()
        }
    }
}
