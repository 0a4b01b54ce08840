package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.service.machine.MachineKey
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs an extensive update for a specific tool.
 */
interface ExtensiveUpdateLauncher {

    /**
     * Launches a new update for the configured tool
     * @param identifier the Bluetooth identifier of the tool
     * @param machineKey the fabrications unique number of the machine
     * @param failOnError should the update fail on errors
     * @param skipTelemetry should telemetry be skipped
     * @return the result of the update
     */
    @Throws(ExtensiveUpdateException::class, CancellationException::class)
    suspend fun launch(identifier: String?, machineKey: MachineKey, failOnError: Boolean, skipTelemetry: Boolean): ExtensiveBluetoothInfo
}
