/*
 * Repairs battery pack advertisements that report a known invalid material number. Their machine
 * key is replaced with one that has the correct material number, the same serial number and the
 * BatteryPack type. Each corrected address is stored with its product id hash, so later
 * advertisements from that address are corrected too and keep that hash.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import io.ktor.util.collections.ConcurrentMap

private const val CORRECT_MATERIAL_NUMBER = "10657253"
private const val INVALID_MATERIAL_NUMBER = "10651878"

internal class WrongMaterialNumberBatteryAdvertisementMapper : AdvertisementMapper<BatteryPackAdvertisement> {
    private val batteryAdvertisementMap = ConcurrentMap<String, CorrectedProductIdHash>()

    /**
     * The advertisement object itself is changed and then returned.
     */
    suspend override fun map(advertisement: BatteryPackAdvertisement): BatteryPackAdvertisement {
        if (!isWrongSetup(advertisement)) {
            return advertisement
        }
        val key = correctMachineKey(advertisement)
        advertisement.machineKey = key
        batteryAdvertisementMap[advertisement.address] = CorrectedProductIdHash(key.productIdHash)
        return advertisement
    }

    /**
     * On the first correction for an address, the hash comes from a temporary key with the correct
     * material number and no bluetooth type. Later corrections reuse the stored value.
     */
    private fun correctMachineKey(advertisement: BatteryPackAdvertisement): MachineKey =
        MachineKey(
            materialNumber = CORRECT_MATERIAL_NUMBER,
            serialNumber = advertisement.machineKey.serialNumber,
            bluetoothType = BluetoothType.BatteryPack,
            providedProductIdHash = batteryAdvertisementMap[advertisement.address]?.value
                ?: MachineKey(
                    materialNumber = CORRECT_MATERIAL_NUMBER,
                    serialNumber = advertisement.machineKey.serialNumber,
                    bluetoothType = null
                ).productIdHash
        )

    /**
     * An address already in the map counts as wrong even when its material number is now
     * different.
     */
    private fun isWrongSetup(
        advertisement: BatteryPackAdvertisement
    ) = advertisement.machineKey.materialNumber == INVALID_MATERIAL_NUMBER ||
        batteryAdvertisementMap[advertisement.address] != null

    private data class CorrectedProductIdHash(
        val value: String,
    )
}
