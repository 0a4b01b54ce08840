/*
 * Holds one Bluetooth device record with three optional fields, read through kotlinx.serialization
 * and written out by toMap, with both paths keyed by the companion constants.
 */
package com.vellavik.firebase.settings.bluetooth_devices

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BluetoothDeviceDao(

	@SerialName(MATERIAL_NUMBER)
	val materialNumber: String? = null,

	@SerialName(BLUETOOTH_TYPE)
	val bluetoothTypeString: String? = null,

	@SerialName(VALID_FOR_SAI_REGISTRATION)
	val validForSaiRegistration: Boolean? = null,
) {

	fun toMap(): Map<String, Any> = mapOfNonNull(
		MATERIAL_NUMBER to materialNumber,
		BLUETOOTH_TYPE to bluetoothTypeString,
		VALID_FOR_SAI_REGISTRATION to validForSaiRegistration,
	)

	companion object {
		const val MATERIAL_NUMBER = "materialNumber"
		// The stored key is "type", not the property name bluetoothTypeString, so a renamed
		// constant changes the stored field.
		const val BLUETOOTH_TYPE = "type"
		const val VALID_FOR_SAI_REGISTRATION = "validForSaiRegistration"
	}
}
