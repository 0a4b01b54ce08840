/*
 * Builds a BluetoothDevice from a BluetoothDeviceDao and returns null when a required field is
 * missing.
 */
@file:JvmName("BluetoothDeviceKt")

package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import com.vellavik.multiplatform.service.machine.BluetoothType

fun BluetoothDevice(dao: BluetoothDeviceDao): BluetoothDevice? {
    // A missing material number or registration flag makes the whole result null rather than a
    // partial device.
    val materialNumber = dao.materialNumber ?: return null
    val bluetoothType = BluetoothType.fromString(dao.bluetoothTypeString)
    val validForSaiRegistration = dao.validForSaiRegistration ?: return null

    return BluetoothDevice(
        materialNumber = materialNumber,
        bluetoothType = bluetoothType,
        validForSaiRegistration = validForSaiRegistration
    )
}
