/*
 * Contract for deciding whether a machine is idle, from its key alone or with a DeviceState or
 * ExoState, and for suspending until it becomes idle.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.multiplatform.service.machine.MachineKey

public interface BusyStateUseCase {
    public fun isIdle(machineKey: MachineKey): Boolean

    public fun isIdle(
        machineKey: MachineKey,
        deviceState: DeviceState?,
    ): Boolean

    public fun isIdle(
        machineKey: MachineKey,
        exoState: ExoState,
    ): Boolean

    public suspend fun waitForIdle(
        machineKey: MachineKey,
        deviceStateFromFmp: DeviceState?,
    )
}
