/*
 * Defines a serializable Bluetooth information type that has no properties, so toMap passes no
 * entries to mapOfNonNull.
 */
package com.vellavik.firebase.machine.bluetooth.sander

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
class DtscBluetoothInformationDao {
    fun toMap(): Map<String, Any> = mapOfNonNull()
}
