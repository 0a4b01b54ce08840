/*
 * Describes a device by its material number, Bluetooth type (defaulting to NotSupported) and SAI
 * registration validity.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.service.machine.BluetoothType

data class BluetoothDevice(
    val materialNumber: String,
    val bluetoothType: BluetoothType = BluetoothType.NotSupported,
    val validForSaiRegistration: Boolean,
)
