/*
 * Holds a fixed list of Bluetooth devices and finds one by part number, normalizing both sides
 * with VellavikNumbers before comparing. create() gives an instance that finds nothing.
 */
package com.vellavik.apps.frameworks.services.mymachines

import com.vellavik.apps.frameworks.services.utils.VellavikNumbers

/**
 * The Bluetooth capable machines the app knows, looked up by part number (compared normalized).
 */
class BleDevices(private val devices: List<VellavikBleDevice>) {

    /**
     * Returns the first device in list order that has a matching number, or null for a null or
     * unmatched number. The device numbers are normalized again on every call.
     */
    fun findByPartNumber(partNumber: String?): VellavikBleDevice? {
        if (partNumber == null) return null
        val normalized = VellavikNumbers.normalizePartNumber(partNumber)
        return devices.firstOrNull { device ->
            device.partNumbers.any { VellavikNumbers.normalizePartNumber(it) == normalized }
        }
    }

    /** All part numbers of the devices of the given BLE type. */
    fun partnumbersOf(type: String): List<String> =
        devices.filter { it.type == type }.flatMap { it.partNumbers }

    companion object {
        /**
         * The tree holds no table of Bluetooth part numbers; the app starts with none known.
         */
        @JvmStatic
        fun create(): BleDevices = BleDevices(emptyList())
    }
}
