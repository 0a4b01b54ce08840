package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase

/**
 * Factory named like the type so callers read it as a constructor. It returns null when the
 * payload is empty or its encoding is not one of the three handled types.
 */
fun BasicMachineAdvertisement(
    bluetoothDevicesUseCase: BluetoothDevicesUseCase,
    manufacturerSpecificData: ByteArray
): BasicMachineAdvertisement? {
    if (manufacturerSpecificData.isEmpty()) {
        return null
    }

    // Payloads of at most 9 bytes skip encoding detection and are always read as
    // battery-transmitted data. One byte to 9 bytes takes this branch.
    if (manufacturerSpecificData.size <= 9) {
        return BasicMachineAdvertisement.BatteryTransmittedData(
            bluetoothDevicesUseCase,
            manufacturerSpecificData
        )
    } else {
        val encoding = ManufacturerSpecificDataEncoding(manufacturerSpecificData)

        return when (encoding) {
            ManufacturerSpecificDataEncoding.PowerTool -> {
                BasicMachineAdvertisement.PowerTool(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            ManufacturerSpecificDataEncoding.BatteryPoweredSaw -> {
                BasicMachineAdvertisement.BatteryPoweredSaw(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            ManufacturerSpecificDataEncoding.GenericBatteryToolV1 -> {
                BasicMachineAdvertisement.GenericBatteryToolV1(bluetoothDevicesUseCase, manufacturerSpecificData)
            }
            else -> null
        }
    }
}
