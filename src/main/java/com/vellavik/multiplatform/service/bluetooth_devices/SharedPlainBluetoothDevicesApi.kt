/*
 * A singleton that forwards each fetch to one DefaultPlainBluetoothDevicesApi built with its
 * default config provider and client.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

object SharedPlainBluetoothDevicesApi : PlainBluetoothDevicesApi {
    private val delegate: PlainBluetoothDevicesApi = DefaultPlainBluetoothDevicesApi()
    override suspend fun getBluetoothDevices(): BluetoothDevicesContainerResponse = delegate.getBluetoothDevices()
}
