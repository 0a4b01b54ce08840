/*
 * Picks the parser for a raw advertisement from the encoding that ManufacturerSpecificDataEncoding
 * detects. It returns null when the encoding is not handled or the array is too short for the
 * layout that encoding needs.
 */
@file:JvmName("GenericPowerToolMainControllerAdvertisementKt")

package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase

fun GenericPowerToolMainControllerAdvertisement(
    bluetoothDevicesUseCase: BluetoothDevicesUseCase,
    manufacturerSpecificData: ByteArray
): GenericPowerToolMainControllerAdvertisement? {
    return when (ManufacturerSpecificDataEncoding(manufacturerSpecificData)) {

        // CtDevice reads up to index 9, so a 9-byte array returns null instead of throwing.
        ManufacturerSpecificDataEncoding.CTDevice -> if (manufacturerSpecificData.size < 10) null else GenericPowerToolMainControllerAdvertisement.CtDevice(
            manufacturerSpecificData = manufacturerSpecificData
        )

        // PowerTool reads up to index 16, which sets the 17-byte minimum.
        ManufacturerSpecificDataEncoding.PowerTool -> if (manufacturerSpecificData.size < 17) null else GenericPowerToolMainControllerAdvertisement.PowerTool(
            bluetoothDevicesUseCase = bluetoothDevicesUseCase,
            manufacturerSpecificData = manufacturerSpecificData
        )

        else -> null
    }
}
