/*
 * Holds one parsed BLE scan result: device address, optional name, signal strength, optional
 * service UUIDs, the raw service and manufacturer payloads with their encodings, and an untyped
 * iosPeripheral value that defaults to null. Equality and hashing are written by hand so that the
 * two byte arrays compare by content rather than by reference.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding

data class BleScanResult(
    val macAddress: String,
    val name: String?,
    val rssi: Int,
    val serviceUuidList: List<String>?,
    val serviceData: ByteArray,
    val serviceDataEncoding: ServiceDataEncoding,
    val manufacturerSpecificData: ByteArray,
    val manufacturerSpecificDataEncoding: ManufacturerSpecificDataEncoding,
    val iosPeripheral: Any? = null
) {
    // Compares the byte arrays by content; iosPeripheral is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BleScanResult

        if (macAddress != other.macAddress) return false
        if (name != other.name) return false
        if (rssi != other.rssi) return false
        if (serviceUuidList != other.serviceUuidList) return false
        if (!serviceData.contentEquals(other.serviceData)) return false
        if (serviceDataEncoding != other.serviceDataEncoding) return false
        if (!manufacturerSpecificData.contentEquals(other.manufacturerSpecificData)) return false
        return manufacturerSpecificDataEncoding == other.manufacturerSpecificDataEncoding
    }

    /**
     * Folds the same eight fields that equals checks with the usual 31 multiplier, using
     * contentHashCode for the arrays, so results equal by content hash alike; a null name or UUID
     * list contributes 0.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + rssi
        result = 31 * result + (serviceUuidList?.hashCode() ?: 0)
        result = 31 * result + serviceData.contentHashCode()
        result = 31 * result + serviceDataEncoding.hashCode()
        result = 31 * result + manufacturerSpecificData.contentHashCode()
        result = 31 * result + manufacturerSpecificDataEncoding.hashCode()
        return result
    }
}
