/*
 * Builds a CtCompactAdvertisement from a scan result by reading fixed byte positions in the
 * service data. Byte 16 and bytes 6 to 15 feed the shared DefaultAdvertisement and its machine
 * key. Bytes 1 to 5 become the CT Compact fields.
 */
@file:JvmName("CtCompactAdvertisementKt")

package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.fmpprotobuf.scheme.CTState
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * The opt-in is needed for ByteArray.toHexString.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CtCompactAdvertisement(bluetoothDevicesUseCase: BluetoothDevicesUseCase, scanResult: BleScanResult):
        CtCompactAdvertisement {
    val serviceData = scanResult.serviceData
    // The ten key bytes are hex-encoded, and copy retags the key as CTCompact. The array needs at
    // least 17 bytes, or indexing throws.
    val advertisement =
        DefaultAdvertisement(
            scanResult,
            serviceData[16],
            MachineKey(
                bluetoothDevicesUseCase,
                scanResult.manufacturerSpecificData,
                1,
                serviceData.copyOfRange(6, 16).toHexString()
            ).copy(bluetoothType = BluetoothType.CTCompact)
        )

    // Byte.toInt sign-extends, so a raw byte of 0xC8 gives a suction level of -56.
    val suctionLevel = serviceData[1]
    val faultFlags = serviceData[2]
    val functionFlags = serviceData[3]
    // An unrecognised state code falls back to CT_STATE_NOT_SET instead of null.
    val ctState = CTState.fromValue(serviceData[4].toInt()) ?: CTState.CT_STATE_NOT_SET
    val softwareVersion = VellavikVersion.fromVersion(serviceData[5].toSignedInt())

    return CtCompactAdvertisement(advertisement, faultFlags, functionFlags, softwareVersion, suctionLevel.toInt(), ctState)
}
