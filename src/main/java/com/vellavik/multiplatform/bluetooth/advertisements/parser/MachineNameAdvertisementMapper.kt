/*
 * Gives a display name to advertisements whose machine key is not empty, then returns the same
 * object it changed. The name comes from a per-address cache when that holds a non-empty entry.
 * Otherwise the advertisement keeps any name it already has. Only when that name is null is a new
 * one built from a label for the key's bluetooth type plus the sanitized serial number.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.Sanitization
import io.ktor.util.collections.ConcurrentMap

internal class MachineNameAdvertisementMapper : AdvertisementMapper<VellavikAdvertisement> {
    override suspend fun map(advertisement: VellavikAdvertisement): VellavikAdvertisement {
        // Advertisements with an empty machine key pass through with their name untouched.
        if (advertisement.machineKey.isEmpty.not()) {
            advertisement.name = getMachineName(advertisement)
        }
        return advertisement
    }

    private fun getMachineName(advertisement: VellavikAdvertisement): String = getCachedMachineName(advertisement)
        ?: getFallbackName(
            advertisement
        )

    private val advertisementNameMap = ConcurrentMap<String, MachineName>()

    /**
     * The cache is keyed by advertisement address, and an empty cached name counts as a miss, so
     * the fallback runs instead.
     */
    private fun getCachedMachineName(advertisement: VellavikAdvertisement): String? =
        advertisementNameMap[advertisement.address]?.name?.takeIf { it.isNotEmpty() }

    /**
     * An existing name wins over the generated one, even an empty one. For example, a BatteryPack
     * key with no name yields "BP" followed by a space and the sanitized serial.
     */
    private fun getFallbackName(advertisement: VellavikAdvertisement): String = advertisement.name
        ?: "${getMachineIdentifier(advertisement)} ${
        Sanitization.sanitizeSerialNumber(
            advertisement.machineKey.serialNumber
        )
        }"

    /**
     * Several types share the generic brand label, among them TDC, ETSC, DTSC, NotSupported and a
     * null type.
     */
    private fun getMachineIdentifier(advertisement: VellavikAdvertisement): String =
        when (advertisement.machineKey.bluetoothType) {
            BluetoothType.TDC -> "Vellavik"
            BluetoothType.TPC -> "Vellavik"
            BluetoothType.CXS -> "Vellavik"
            BluetoothType.TXS -> "Vellavik"
            BluetoothType.CSCSys -> "Vellavik"
            BluetoothType.NotSupported -> "Vellavik"
            BluetoothType.BatteryPack -> "BP"
            BluetoothType.CTRemote -> "CTRemote"
            BluetoothType.CTModule -> "CTModule"
            BluetoothType.CTCompact -> "CT"
            BluetoothType.Planex -> "Planex"
            BluetoothType.CTC -> "CTC"
            BluetoothType.CTCSys -> "CTCSys"
            BluetoothType.CTEI -> "CTEI"
            BluetoothType.DLSSocketModule -> "DLSSocketModule"
            BluetoothType.DLSAirModule -> "DLSAirModule"
            BluetoothType.CTCompactV2 -> "CTCompactV2"
            BluetoothType.EXO -> "EXO"
            BluetoothType.ETSC -> "Vellavik"
            BluetoothType.DTSC -> "Vellavik"
            null -> "Vellavik"
        }

    private data class MachineName(
        val machineId: String,
        val name: String
    )
}
