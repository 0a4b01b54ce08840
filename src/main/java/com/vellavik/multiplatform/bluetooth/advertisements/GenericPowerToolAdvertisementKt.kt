/*
 * Builds a GenericPowerToolAdvertisement from a BLE scan result. The service data is read at fixed
 * indexes: 9 holds the software version, 10 to 12 the flag bytes, 13 the connectivity flags and 14
 * the backup battery level. The manufacturer-specific data is parsed first into a main-controller
 * advertisement. Its variant decides where the machine key comes from, and the key's bluetooth
 * type is then reset from its material number.
 */
@file:JvmName("GenericPowerToolAdvertisementKt")

package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Shares the class name, so callers build the advertisement with constructor-style syntax.
 */
public fun GenericPowerToolAdvertisement(
    bluetoothDevicesUseCase: BluetoothDevicesUseCase,
    scanResult: BleScanResult,
): GenericPowerToolAdvertisement {
    val bytes = scanResult.serviceData

    val permanentByte = bytes[13]

    val mainControllerAdvertisement = GenericPowerToolMainControllerAdvertisement(
        bluetoothDevicesUseCase = bluetoothDevicesUseCase,
        manufacturerSpecificData = scanResult.manufacturerSpecificData,
    )

    // CtDevice and the null case both decode the key from the service data starting at offset 1,
    // while PowerTool reuses the key it already parsed. The CTC or NotSupported type set here is
    // always overwritten by the let block below.
    val machineKey = when (mainControllerAdvertisement) {
        is GenericPowerToolMainControllerAdvertisement.CtDevice -> {
            MachineKey(
                bluetoothDevicesUseCase = bluetoothDevicesUseCase,
                byteArray = bytes,
                startOffset = 1,
            ).copy(
                bluetoothType = BluetoothType.CTC
            )
        }
        is GenericPowerToolMainControllerAdvertisement.PowerTool -> {
            mainControllerAdvertisement.machineKey
        }
        null -> MachineKey(
            bluetoothDevicesUseCase = bluetoothDevicesUseCase,
            byteArray = bytes,
            startOffset = 1,
        ).copy(
            bluetoothType = BluetoothType.NotSupported
        )
    }.let { machineKey ->
        // Der Bluetooth-Typ wird abschließend immer aus der Materialnummer bestimmt
        machineKey.copy(
            bluetoothType = bluetoothDevicesUseCase.getBluetoothTypeFromMaterialNumber(machineKey.materialNumber)
        )
    }

    // The version byte goes through toSignedInt before VellavikVersion.fromVersion. Byte 13 is
    // passed on as the DefaultAdvertisement connectivity flags.
    return GenericPowerToolAdvertisement(
        defaultAdvertisement = DefaultAdvertisement(
            scanResult = scanResult,
            connectivityFlags = permanentByte,
            machineKey = machineKey,
        ),
        deviceCapabilityFlags = bytes[10],
        deviceDetailFlags = bytes[11],
        tetheredFlags = bytes[12],
        backupBattery = LevelByte(bytes[14]),
        softwareVersion = VellavikVersion.fromVersion(
            bytes[9].toSignedInt()
        ),
        mainControllerAdvertisement = mainControllerAdvertisement,
    )
}
