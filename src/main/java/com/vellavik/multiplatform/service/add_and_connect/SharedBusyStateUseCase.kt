/*
 * Passes idle checks and the idle wait straight to a DefaultBusyStateUseCase built from the given
 * ToolChannelInitializer. The isIdle overloads take a key alone, a key plus an optional
 * DeviceState, or a key plus an ExoState, and each calls the matching delegate overload.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.machine.MachineKey

class SharedBusyStateUseCase(
    toolChannelInitializer: ToolChannelInitializer
) : BusyStateUseCase {
    private val delegate = DefaultBusyStateUseCase(toolChannelInitializer)

    override fun isIdle(
        machineKey: MachineKey
    ): Boolean {
        return delegate.isIdle(machineKey)
    }

    override fun isIdle(
        machineKey: MachineKey,
        deviceState: DeviceState?
    ): Boolean {
        return delegate.isIdle(machineKey, deviceState)
    }

    override fun isIdle(
        machineKey: MachineKey,
        exoState: ExoState
    ): Boolean {
        return delegate.isIdle(machineKey, exoState)
    }

    override suspend fun waitForIdle(
        machineKey: MachineKey,
        deviceStateFromFmp: DeviceState?
    ) {
        // Suspends for as long as the delegate's waitForIdle does and returns Unit.
        return delegate.waitForIdle(machineKey, deviceStateFromFmp)
    }
}
