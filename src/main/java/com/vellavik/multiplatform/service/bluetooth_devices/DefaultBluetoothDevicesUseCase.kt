/*
 * Holds the list of supported Bluetooth devices, starting from a built-in JSON list and replacing
 * it each time the remote realtime config delivers devices. Calling initialize starts the
 * subscription and registers a foreground listener, which resubscribes when the app comes to the
 * foreground and cancels the job when it leaves. Material-number lookups read whichever list is
 * current.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.firebase.FirebaseRealtimeAppConfig
import com.vellavik.firebase.SharedFirebaseRealtimeAppConfig
import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.ForegroundChecker
import com.vellavik.multiplatform.utils.ForegroundListener
import com.vellavik.multiplatform.utils.Sanitization

import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json

internal class DefaultBluetoothDevicesUseCase(
    private val foregroundCheckerProvider: DependencyProvider<ForegroundChecker> = GlobalDependencies.foregroundChecker,
    private val firebaseRealtimeAppConfig: FirebaseRealtimeAppConfig = SharedFirebaseRealtimeAppConfig,
) : BluetoothDevicesUseCase {
    private var bluetoothDevicesJob: Job? = null

    private fun subscribeForBluetoothDevices() {
        // Cancelling first keeps at most one live subscription, so repeated foreground events
        // don't stack callbacks.
        bluetoothDevicesJob?.cancel()
        // Entries for which BluetoothDevice(...) yields null are dropped, and the whole list is
        // replaced.
        bluetoothDevicesJob = firebaseRealtimeAppConfig.subscribeForBluetoothDevices { devices ->
            _bluetoothDeviceList = devices.mapNotNull { BluetoothDevice(it) }
        }
    }

    override fun initialize() {
        subscribeForBluetoothDevices()
        foregroundCheckerProvider.get().register(object : ForegroundListener {
            override fun onForegroundStateChange(inForeground: Boolean) {
                if (inForeground) {
                    subscribeForBluetoothDevices()
                } else {
                    // In the background the last received list stays in use until the next
                    // subscription delivers.
                    bluetoothDevicesJob?.cancel()
                }
            }
        })
    }

    // Built-in device list, replaced once the remote config delivers one
    private var _bluetoothDeviceList: List<BluetoothDevice> = Json.decodeFromString<ArrayList<BluetoothDeviceDao>>(
        FALLBACK_BLUETOOTH_DEVICES
    ).mapNotNull { BluetoothDevice(it) }
    override val bluetoothDeviceList: List<BluetoothDevice>
        get() = _bluetoothDeviceList

    /**
     * Both numbers are sanitized before comparing, the first match wins if entries repeat, and no
     * match gives NotSupported.
     */
    override fun getBluetoothTypeFromMaterialNumber(materialNumber: String): BluetoothType {
        val bluetoothDevice = bluetoothDeviceList.firstOrNull {
            Sanitization.sanitizeMaterialNumber(it.materialNumber) == Sanitization.sanitizeMaterialNumber(materialNumber)
        }
        return bluetoothDevice?.bluetoothType ?: BluetoothType.NotSupported
    }
}
