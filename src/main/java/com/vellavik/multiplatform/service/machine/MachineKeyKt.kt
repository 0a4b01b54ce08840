@file:JvmName("MachineKeyKt")

package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikFlags
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.getString
import com.vellavik.multiplatform.service.bluetooth_devices.BluetoothDevicesUseCase
import com.vellavik.multiplatform.utils.Sanitization
import kotlin.text.toHexString

/**
 * Builds Machine Key from bytes; falls back to the empty key if parsing fails.
 */
fun MachineKey(bluetoothDevicesUseCase: BluetoothDevicesUseCase, byteArray: ByteArray, startOffset: Int, providedProductIdHash: String? = null): MachineKey {
    return runCatching {
        // Bytes startOffset..+3 hold the material number and the next four the serial number; a
        // blank read becomes "" rather than being sanitized.
        val materialNumber = byteArray.getString(startOffset, 4).ifEmpty { null }?.let { Sanitization.sanitizeMaterialNumber(it) } ?: ""
        val serialNumber = byteArray.getString(startOffset + 4, 4).ifEmpty { null }?.let { Sanitization.sanitizeSerialNumber(it) } ?: ""

        // The Bluetooth type is looked up from the sanitized material number, which may be "".
        MachineKey(materialNumber = materialNumber, serialNumber = serialNumber, bluetoothType = bluetoothDevicesUseCase.getBluetoothTypeFromMaterialNumber(materialNumber))
    }
        .getOrElse { MachineKey.empty() }
        .copy(providedProductIdHash = providedProductIdHash)
}

/**
 * Builds Machine Key from bytes, if advertisement is openly connectable
 * - otherwise these bytes are only the machine id hash
 */
@OptIn(ExperimentalStdlibApi::class)
fun MachineKey(bluetoothDevicesUseCase: BluetoothDevicesUseCase, byteArray: ByteArray, startOffset: Int, connectivityFlags: Byte): MachineKey {
    return if (VellavikFlags.isOpenlyConnectable(connectivityFlags)) {
        MachineKey(bluetoothDevicesUseCase, byteArray, startOffset)
    } else {
        val startProductHashId = startOffset
        // HASH_ID_SIZE is 10 bytes, giving a 20-character hex string. A short array yields
        // the empty key.
        val endProductHashId = startProductHashId + MachineKey.HASH_ID_SIZE
        val machineIdHash = runCatching {
            byteArray
                .copyOfRange(startProductHashId, endProductHashId)
                .toHexString()
        }.getOrNull() ?: return MachineKey.empty()

        // The numbers stay blank, so isEmpty is true, yet equality goes by the hash alone.
        MachineKey.empty().copy(providedProductIdHash = machineIdHash)
    }
}
