/*
 * Singleton launcher that passes every launch and forceStop call to one private
 * DefaultTelemetryUpdateLauncher, so all callers share that delegate and whatever state it holds.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry

import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.machine.Machine

object SharedTelemetryUpdateLauncher : TelemetryUpdateLauncher {
    /**
     * Created once with the object; every caller of this singleton reaches this same instance.
     */
    private val delegate = DefaultTelemetryUpdateLauncher()

    override fun launch(
        toolChannelInitializer: ToolChannelInitializer,
        machine: Machine,
        extensiveBluetoothInfo: ExtensiveBluetoothInfo
    ) = delegate.launch(toolChannelInitializer, machine, extensiveBluetoothInfo)

    override fun forceStop() {
        delegate.forceStop()
    }
}
