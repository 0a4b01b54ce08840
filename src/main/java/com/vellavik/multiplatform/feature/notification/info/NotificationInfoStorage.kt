package com.vellavik.multiplatform.feature.notification.info

import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Per-machine store of the last info, keyed by MachineKey, at most one per key.
 */
interface NotificationInfoStorage<T : Any> {

    /**
     * Returns the stored [T] for specified [machineKey] or null, if there is none.
     */
    fun get(machineKey: MachineKey): T?

    /**
     * Stores [currentInfo] for specified [machineKey].
     */
    fun put(machineKey: MachineKey, currentInfo: T)

    /**
     * Removes all stored infos.
     */
    fun clear()
}
