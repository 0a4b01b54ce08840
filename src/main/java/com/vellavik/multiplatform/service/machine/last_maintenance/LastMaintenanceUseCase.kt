/*
 * Declares updates to a machine's last maintenance time and delay time, and removal of the delay.
 */
package com.vellavik.multiplatform.service.machine.last_maintenance

interface LastMaintenanceUseCase {
    suspend fun updateLastMaintenanceTime(machineId: String, time: Int)
    suspend fun updateLastMaintenanceDelayTime(machineId: String, time: Int)
    suspend fun removeLastMaintenanceDelayTime(machineId: String)
}
