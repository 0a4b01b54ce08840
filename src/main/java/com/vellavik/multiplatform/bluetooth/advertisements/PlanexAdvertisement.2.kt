package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Builds a Planex advertisement from fixed service-data offsets, so serviceData must hold at least
 * six bytes or indexing throws. Byte 0 is not read here and the machine key starts at offset 6.
 */
fun PlanexAdvertisement(
	bluetoothDevicesUseCase: BluetoothDevicesUseCase,
	scanResult: BleScanResult
): PlanexAdvertisement {
	// Byte 2 feeds both the advertisement battery charge and the machine key, so both always
	// agree.
	return PlanexAdvertisement(
		advertisement = DefaultAdvertisement(
			scanResult = scanResult,
			batteryCharge = scanResult.serviceData[2],
			machineKey = MachineKey(
				bluetoothDevicesUseCase = bluetoothDevicesUseCase,
				serviceData = scanResult.serviceData,
				startIndex = 6,
				batteryCharge = scanResult.serviceData[2],
			).copy(
				bluetoothType = BluetoothType.Planex
			)
		),
		pressureLevel = scanResult.serviceData[3],
		motorRevolutionPerSecond = scanResult.serviceData[4],
		levelByte = LevelByte(
			scanResult.serviceData[5]
		),
		vellavikVersion = VellavikVersion.fromVersion(
			version = scanResult.serviceData[1].toSignedInt()
		),
		machineAdvertisement =  if (scanResult.manufacturerSpecificData.isNotEmpty()) {
            // Manufacturer data is optional, and an empty array yields null rather than a parsed
            // machine advertisement.
            PlanexAdvertisement.MachineAdvertisement(scanResult.manufacturerSpecificData)
        } else {
            null
        }
	)
}
