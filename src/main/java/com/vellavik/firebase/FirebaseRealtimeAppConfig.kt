/*
 * Declares subscriptions to realtime configuration: maintenance flags for the app, the Order App
 * and ecommerce, and the Bluetooth device list. Each takes a change callback and returns a
 * nullable coroutine Job.
 */
package com.vellavik.firebase

import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import kotlinx.coroutines.Job

interface FirebaseRealtimeAppConfig {

    /**
     * Keyed by platform and catalog locale; the callback receives whether maintenance is active.
     */
    fun subscribeForAppMaintenanceMode(
        platform: String,
        catalogLocale: String,
        onAppMaintenanceModeChanged: (isActive: Boolean) -> Unit
    ): Job?

    @Deprecated("Used only in Order App")
    fun subscribeForOrderAppMaintenanceMode(
        experience: String,
        platform: String,
        catalogLocale: String,
        onAppMaintenanceModeChanged: (isActive: Boolean) -> Unit
    ): Job?

    fun subscribeForEcommerceMaintenanceMode(
        platform: String,
        catalogLocale: String,
        onEcommerceMaintenanceModeChanged: (isActive: Boolean) -> Unit
    ): Job?

    fun subscribeForBluetoothDevices(
        onBluetoothDeviceListChanged: (List<BluetoothDeviceDao>) -> Unit
    ): Job?
}
