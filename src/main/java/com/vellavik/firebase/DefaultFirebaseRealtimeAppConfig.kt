/*
 * Subscribes callers to values stored in a separate Realtime Database instance whose URL is
 * derived from the default app's database URL. Each public subscription builds a child path from
 * its arguments, listens to value events on it and passes each existing, decodable value to the
 * caller's callback. Listening runs in a new IO coroutine scope created for each call, so the
 * returned Job is the caller's only handle for stopping it. A null Job means nothing was started,
 * because an argument was empty or the options lacked a database URL or project id.
 */
package com.vellavik.firebase

import com.vellavik.firebase.FirebaseDatabaseConstants.REALTIME_APP_CONFIG_APP_MAINTENANCE_MODE
import com.vellavik.firebase.FirebaseDatabaseConstants.REALTIME_APP_CONFIG_BLUETOOTH_DEVICES
import com.vellavik.firebase.FirebaseDatabaseConstants.REALTIME_APP_CONFIG_ECOMMERCE_MAINTENANCE_MODE
import com.vellavik.firebase.FirebaseDatabaseConstants.REALTIME_APP_CONFIG_ORDER_APP_MAINTENANCE_MODE
import com.vellavik.firebase.FirebaseDatabaseConstants.REALTIME_APP_CONFIG_URL_SUFFIX
import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseOptions
import dev.gitlive.firebase.database.database
import dev.gitlive.firebase.decode
import dev.gitlive.firebase.options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DefaultFirebaseRealtimeAppConfig : FirebaseRealtimeAppConfig {
    /**
     * Listens at experience/platform/maintenanceMode/catalogLocale, which orders the segments
     * differently from maintenanceModeJob, where the mode key comes first.
     */
    @Deprecated("Used only in Order App")
    override fun subscribeForOrderAppMaintenanceMode(
        experience: String,
        platform: String,
        catalogLocale: String,
        onAppMaintenanceModeChanged: (Boolean) -> Unit
    ): Job? {
        if (experience.isEmpty() || platform.isEmpty() || catalogLocale.isEmpty()) {
            return null
        }
        val realtimeAppConfigUrl = getRealtimeAppConfigUrl(Firebase.options) ?: return null
        return Firebase.database(realtimeAppConfigUrl).reference().child(experience).child(platform)
            .child(REALTIME_APP_CONFIG_ORDER_APP_MAINTENANCE_MODE)
            .child(catalogLocale).valueEvents.onEach {
                // Snapshots of a missing node are skipped, so deleting the value never reports
                // false to the callback.
                if (it.exists) {
                    // A value that cannot be decoded to Boolean throws here and is dropped, so the
                    // callback is not called for that event.
                    try {
                        onAppMaintenanceModeChanged(decode(it.android.value))
                    } catch (e: Exception) {
                        /* Ignore exception */
                    }
                }
            }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    override fun subscribeForEcommerceMaintenanceMode(
        platform: String,
        catalogLocale: String,
        onEcommerceMaintenanceModeChanged: (Boolean) -> Unit
    ): Job? {
        return maintenanceModeJob(
            REALTIME_APP_CONFIG_ECOMMERCE_MAINTENANCE_MODE,
            platform,
            catalogLocale,
            onEcommerceMaintenanceModeChanged
        )
    }

    override fun subscribeForAppMaintenanceMode(
        platform: String,
        catalogLocale: String,
        onAppMaintenanceModeChanged: (Boolean) -> Unit
    ): Job? {
        return maintenanceModeJob(
            REALTIME_APP_CONFIG_APP_MAINTENANCE_MODE,
            platform,
            catalogLocale,
            onAppMaintenanceModeChanged
        )
    }

    /**
     * Shared by the ecommerce and app maintenance subscriptions, it listens at
     * maintenanceMode/platform/catalogLocale, for example appMaintenanceMode/Android/en_US.
     */
    private fun maintenanceModeJob(
        maintenanceMode: String,
        platform: String,
        catalogLocale: String,
        onDataSnapshotUpdate: (Boolean) -> Unit
    ): Job? {
        if (platform.isEmpty() || catalogLocale.isEmpty()) {
            return null
        }
        val realtimeAppConfigUrl = getRealtimeAppConfigUrl(Firebase.options) ?: return null
        return Firebase.database(realtimeAppConfigUrl).reference().child(maintenanceMode)
            .child(platform).child(catalogLocale).valueEvents.onEach {
                if (it.exists) {
                    try {
                        onDataSnapshotUpdate(decode(it.android.value))
                    } catch (e: Exception) {
                        /* Ignore exception */
                    }
                }
            }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Listens to the whole bluetoothDevices node and decodes it into a list each time any part of
     * it changes; because it takes no arguments, it returns null only when the URL cannot be
     * built.
     */
    override fun subscribeForBluetoothDevices(
        onBluetoothDeviceListChanged: (List<BluetoothDeviceDao>) -> Unit
    ): Job? {
        val realtimeAppConfigUrl = getRealtimeAppConfigUrl(Firebase.options) ?: return null
        return Firebase.database(realtimeAppConfigUrl).reference()
            .child(REALTIME_APP_CONFIG_BLUETOOTH_DEVICES).valueEvents.onEach {
                if (it.exists) {
                    try {
                        onBluetoothDeviceListChanged(decode(it.android.value))
                    } catch (e: Exception) {
                        /* Ignore exception */
                    }
                }
            }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    private fun getRealtimeAppConfigUrl(options: FirebaseOptions): String? {
        val databaseUrl = options.databaseUrl
        val projectId = options.projectId
        if (databaseUrl != null && projectId != null) {
            return databaseUrl.replace(
                projectId,
                projectId + REALTIME_APP_CONFIG_URL_SUFFIX
            )
        }
        return null
    }
}
