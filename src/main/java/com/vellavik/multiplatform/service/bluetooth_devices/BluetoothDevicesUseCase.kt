package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.service.machine.BluetoothType

interface BluetoothDevicesUseCase {
    val bluetoothDeviceList: List<BluetoothDevice>

    /**
     * Resolves a device's BluetoothType by its material number in the loaded list.
     */
    fun getBluetoothTypeFromMaterialNumber(materialNumber: String): BluetoothType

    fun initialize()
}
