/*
 * Turns a raw BLE scan result into a VellavikAdvertisement and passes it through a fixed chain of
 * mappers: RSSI smoothing, machine naming, then charging-level interpolation. Each mapper gets the
 * previous one's output. Battery packs also go through the wrong-material-number mapper, and only
 * V2 batteries go through the Index D4 firmware workaround after that.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.service.bluetooth_devices.SharedBluetoothDevicesUseCase

/**
 * Every collaborator has a default, so the no-argument constructor uses the shared device use case
 * and new mapper instances. The RSSI mapper keeps its history per instance, so smoothing only
 * spans scans parsed by the same parser.
 */
class DefaultVellavikAdvertisementParser(
    private val bluetoothDeviceUseCase: BluetoothDevicesUseCase = SharedBluetoothDevicesUseCase,
    private val flattenRssiMapper: AdvertisementMapper<VellavikAdvertisement> = FlattenRssiAdvertisementMapper(),
    private val chargingLevelInterpolationMapper: AdvertisementMapper<VellavikAdvertisement> = ChargingLevelInterpolationMapper(),

    private val wrongMaterialNumberBatteryAdvertisementMapper: AdvertisementMapper<BatteryPackAdvertisement> = WrongMaterialNumberBatteryAdvertisementMapper(),
    private val indexD4FirmwareTdcTpcWorkaroundMapper: AdvertisementMapper<BatteryPackAdvertisement.BatteryV2> = IndexD4FirmwareTdcTpcWorkaroundMapper(),
    private val machineNameAdvertisementMapper: AdvertisementMapper<VellavikAdvertisement> = MachineNameAdvertisementMapper(),
) : VellavikAdvertisementParser {
    /**
     * The interface allows null, but here the chain always yields an advertisement because each
     * mapper takes and returns a non-null value.
     */
    override suspend fun parse(scanResult: BleScanResult): VellavikAdvertisement? {
        return VellavikAdvertisement(bluetoothDeviceUseCase, OverrideBleScanResultParser.parse(scanResult))
            .let { flattenRssiMapper.map(it) }
            .let { machineNameAdvertisementMapper.map(it) }
            .let { chargingLevelInterpolationMapper.map(it) }
            .let { advertisement ->
                if (advertisement is BatteryPackAdvertisement) {
                    // The battery check runs on the value after the shared mappers. The when
                    // covers both battery kinds, so V1 batteries pass through unchanged.
                    wrongMaterialNumberBatteryAdvertisementMapper.map(advertisement)
                        .let { batteryPackAdvertisement ->
                            when (batteryPackAdvertisement) {
                                is BatteryPackAdvertisement.BatteryV1 -> batteryPackAdvertisement
                                is BatteryPackAdvertisement.BatteryV2 -> indexD4FirmwareTdcTpcWorkaroundMapper.map(
                                    batteryPackAdvertisement
                                )
                            }
                        }

                } else {
                    // Non-battery advertisements come out after only the three shared mappers.
                    advertisement
                }
            }
    }
}
