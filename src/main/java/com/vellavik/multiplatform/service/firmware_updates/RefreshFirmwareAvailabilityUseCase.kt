package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Takes only a machine key, so the caller needs no loaded machine; results are kept, not returned.
 */
interface RefreshFirmwareAvailabilityUseCase {
    /**
     * Searches for a firmware update for the machine with [machineKey] and refreshes its availability information
     */
    suspend fun refresh(machineKey: MachineKey)
}
