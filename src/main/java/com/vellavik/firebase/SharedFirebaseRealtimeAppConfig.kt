/*
 * Exposes one process-wide FirebaseRealtimeAppConfig whose subscription methods each pass their
 * arguments straight through to a single DefaultFirebaseRealtimeAppConfig. Every caller therefore
 * works with that same delegate.
 */
package com.vellavik.firebase

import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import kotlinx.coroutines.Job

object SharedFirebaseRealtimeAppConfig : FirebaseRealtimeAppConfig {

	/**
	 * Created once, when the object is first accessed, and used by all four overrides below.
	 */
	private val delegate = DefaultFirebaseRealtimeAppConfig()

	override fun subscribeForAppMaintenanceMode(
		platform: String,
		catalogLocale: String,
		onAppMaintenanceModeChanged: (Boolean) -> Unit,
	) = delegate.subscribeForAppMaintenanceMode(platform, catalogLocale, onAppMaintenanceModeChanged)

	override fun subscribeForEcommerceMaintenanceMode(
		platform: String,
		catalogLocale: String,
		onEcommerceMaintenanceModeChanged: (Boolean) -> Unit,
	) =
		delegate.subscribeForEcommerceMaintenanceMode(platform, catalogLocale, onEcommerceMaintenanceModeChanged)

	/**
	 * Still forwarded like the others; callers of this override get a deprecation warning.
	 */
	@Deprecated("Used only in Order App")
	override fun subscribeForOrderAppMaintenanceMode(
		experience: String,
		platform: String,
		catalogLocale: String,
		onAppMaintenanceModeChanged: (Boolean) -> Unit,
	) = delegate.subscribeForOrderAppMaintenanceMode(
		experience,
		platform,
		catalogLocale,
		onAppMaintenanceModeChanged
	)

	override fun subscribeForBluetoothDevices(onBluetoothDeviceListChanged: (List<BluetoothDeviceDao>) -> Unit) =
		delegate.subscribeForBluetoothDevices(onBluetoothDeviceListChanged)
}
