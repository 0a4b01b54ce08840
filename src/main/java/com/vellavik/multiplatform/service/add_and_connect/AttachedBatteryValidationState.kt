/*
 * Carries the outcome of an attached-battery check: whether it is valid, whether it is bonded, and
 * the machine it concerns. The companion holds one shared empty result and a process-wide cache of
 * machines keyed by MachineKey, which callers fill, read and clear directly.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey

import io.ktor.util.collections.ConcurrentMap

public data class AttachedBatteryValidationState(
    public val isValid: Boolean,
    public val isBonded: Boolean,
    public val machine: Machine?,
) {
    public companion object {
        private val EMPTY = AttachedBatteryValidationState(false, false, null)
        /**
         * Shared by every caller; adding under an existing key replaces the stored machine, and an
         * absent key reads as null.
         */
        private val cachedAttachedBatteryMap: ConcurrentMap<MachineKey, Machine> = ConcurrentMap()

        public fun empty(): AttachedBatteryValidationState = EMPTY

        public fun addAttachedBattery(
            machineKey: MachineKey,
            machine: Machine,
        ) {
            cachedAttachedBatteryMap[machineKey] = machine
        }

        public fun getAttachedBattery(machineKey: MachineKey): Machine? = cachedAttachedBatteryMap[machineKey]

        public fun clearAttachedBatteries() {
            cachedAttachedBatteryMap.clear()
        }
    }
}
