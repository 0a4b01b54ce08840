/*
 * Declares the contract for updating a single tool, identified by MAC address and machine key.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.service.machine.MachineKey

interface ExtensiveSingleUpdateUseCase {
    suspend fun update(
        macAddress: String,
        machineKey: MachineKey,
        failOnError: Boolean,
        skipTelemetry: Boolean
    ): ExtensiveUpdateResult
}
