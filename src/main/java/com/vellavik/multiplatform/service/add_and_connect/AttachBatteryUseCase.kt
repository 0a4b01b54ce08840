/*
 * Contract to check if a machine's battery is attached and to suspend until its validation state
 * is ready.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.service.machine.MachineKey

public interface AttachBatteryUseCase {
    public fun isAttached(machineKey: MachineKey): Boolean

    public suspend fun waitForBattery(machineKey: MachineKey): AttachedBatteryValidationState
}
