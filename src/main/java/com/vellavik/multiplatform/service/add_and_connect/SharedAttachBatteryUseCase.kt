/*
 * Forwards attach checks and battery waits unchanged to a DefaultAttachBatteryUseCase that each
 * instance creates for itself and keeps as its only state.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.service.machine.MachineKey

class SharedAttachBatteryUseCase : AttachBatteryUseCase {
    private val delegate = DefaultAttachBatteryUseCase()

    override fun isAttached(machineKey: MachineKey): Boolean {
        return delegate.isAttached(machineKey)
    }

    override suspend fun waitForBattery(machineKey: MachineKey): AttachedBatteryValidationState {
        return delegate.waitForBattery(machineKey)
    }
}
