/*
 * Keeps the latest info per MachineKey in a concurrent map, so get, put and clear can be called
 * from several threads.
 */
package com.vellavik.multiplatform.feature.notification.info

import com.vellavik.multiplatform.service.machine.MachineKey

import io.ktor.util.collections.ConcurrentMap

class DefaultNotificationInfoStorage<T : Any> : NotificationInfoStorage<T> {

    private val infoMap = ConcurrentMap<MachineKey, T>()

    override fun get(machineKey: MachineKey): T? {
        return infoMap[machineKey]
    }

    override fun put(machineKey: MachineKey, currentInfo: T) {
        // A later put for the same key replaces the earlier value.
        infoMap[machineKey] = currentInfo
    }

    override fun clear() {
        infoMap.clear()
    }
}
