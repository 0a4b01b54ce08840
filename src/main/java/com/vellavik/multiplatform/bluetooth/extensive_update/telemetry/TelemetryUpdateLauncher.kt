/*
 * Contract for starting telemetry updates for a machine over a tool channel, and for stopping
 * them. The companion lets code stop the shared launcher without holding an instance.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry

import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.machine.Machine

private const val HISTORY_CHUNK_SIZE = 1000

private const val UPDATE_BLUETOOTH_INFO_TIMEOUT_MS = 1000L


interface TelemetryUpdateLauncher {
    fun launch(
        toolChannelInitializer: ToolChannelInitializer,
        machine: Machine,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo
    )

    companion object {
        // Stops only SharedTelemetryUpdateLauncher's delegate, not any other implementation of
        // this interface.
        fun forceStop() = SharedTelemetryUpdateLauncher.forceStop()
    }

    fun forceStop()
}
