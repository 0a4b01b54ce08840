/*
 * Models the device catalogue JSON: an object whose "devices" array holds entries, each pairing a
 * material number with a Bluetooth type and a registration flag.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.service.machine.BluetoothType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BluetoothDevicesContainerResponse(
    @SerialName("devices") val deviceList: List<BluetoothDeviceResponse>
) {
    /**
     * A missing "type" key decodes as NotSupported; materialNumber and validForSaiRegistration
     * have no defaults, so an entry without them fails to decode.
     */
    @Serializable
    data class BluetoothDeviceResponse(
        val materialNumber: String,
        @SerialName("type") val bluetoothType: BluetoothType = BluetoothType.NotSupported,
        val validForSaiRegistration: Boolean,
    )
}
