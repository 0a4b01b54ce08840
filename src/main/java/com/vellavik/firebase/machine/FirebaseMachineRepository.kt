package com.vellavik.firebase.machine

import com.vellavik.firebase.DatabaseReferenceWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Datasource interface to expose features with regard to Firebase Machines.
 */
interface FirebaseMachineRepository {
    /**
     * Add a list of machines.
     *
     * @param machineList the machines to add.
     */
    suspend fun addMachines(machineList: List<MachineDao>)

    // region operations

    /**
     * Get a Flow to observe the machine list for the current user.
     *
     * @return a Flow containing the user's machine list.
     */
    fun observeMachineList(): Flow<List<MachineDao>>

    /**
     * Gets the current machine list for the user.
     *
     * @param collectTimeoutMs how long to wait while collecting the data.
     * @return The user's machine list.
     */
    suspend fun getMachineList(collectTimeoutMs: Long = 100): List<MachineDao>

    /**
     * Get a Flow to observe a specific machine by its machineId.
     *
     * @param machineId the id to observe
     * @return a Flow containing the machine
     */
    fun observeMachine(machineId: String): Flow<MachineDao?>

    /**
     * Gets the current machine for the given machine id.
     *
     * @param machineId the id to retrieve.
     * @param collectTimeoutMs how long to wait while collecting the data.
     * @return machine with [machineId].
     */
    suspend fun getMachine(machineId: String, collectTimeoutMs: Long = 100): MachineDao?

    // endregion

    // region mutations

    /**
     * Update a list of machines.
     *
     * @param machineList the machines to update.
     * @param withDefaults whether the machines are updated with the default properties.
     */
    suspend fun updateMachines(
        machineList: List<MachineDao>,
        withDefaults: Boolean = false,
    )

    /**
     * Delete machines by their ids.
     *
     * @param machineIdList the ids of the machines to delete.
     */
    suspend fun deleteMachines(machineIdList: List<String>)

    /**
     * Runs a custom operation with the database reference.
     */
    suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T,
    ): T

    // endregion
}
