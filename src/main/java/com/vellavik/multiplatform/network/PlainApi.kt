/*
 * Groups the shared auth, settings and bluetooth device API instances under one object, so callers
 * can reach them as PlainApi.auth, PlainApi.settings and PlainApi.bluetoothDevices.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.bluetooth_devices.PlainBluetoothDevicesApi
import com.vellavik.multiplatform.service.bluetooth_devices.SharedPlainBluetoothDevicesApi

object PlainApi {

    val auth: PlainAuthApi = SharedPlainAuthApi

    val settings: PlainSettingsApi = SharedPlainSettingsApi

    val bluetoothDevices: PlainBluetoothDevicesApi =
        SharedPlainBluetoothDevicesApi

}
