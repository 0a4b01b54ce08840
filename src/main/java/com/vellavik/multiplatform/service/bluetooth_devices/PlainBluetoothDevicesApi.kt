/*
 * Abstracts the suspend call that fetches the Bluetooth device catalogue response.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

interface PlainBluetoothDevicesApi {
    suspend fun getBluetoothDevices(): BluetoothDevicesContainerResponse
}
