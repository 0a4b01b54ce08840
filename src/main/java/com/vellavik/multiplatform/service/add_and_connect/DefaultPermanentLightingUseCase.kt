/*
 * Decides whether a machine offers permanent lighting. It checks the machine's Bluetooth type
 * first, then the latest advertisement the provider holds for its key.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.MachineKey

class DefaultPermanentLightingUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider
) : PermanentLightingUseCase {
    override fun isPermanentLightingAccessible(
        machineKey: MachineKey
    ): Boolean {
        val advertisement = advertisementProvider.get(machineKey)
        // True when the key's Bluetooth type reports isCxsTxs, or when the advertisement is a
        // BatteryV2 wrapping a GenericBatteryToolV1. A null Bluetooth type or a missing
        // advertisement gives false.
        return ((machineKey.bluetoothType?.isCxsTxs == true)
                || (advertisement is BatteryPackAdvertisement.BatteryV2 && advertisement.basicMachineAdvertisement is BasicMachineAdvertisement.GenericBatteryToolV1))
    }
}
