/*
 * Describes a light's switchable and dimmable flags, both optional and null by default, so
 * decoding works when either key is absent.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LightInformationDao(
    @SerialName(SWITCHABLE)
    val switchable: FirebaseBoolean? = null,
    @SerialName(DIMMABLE)
    val dimmable: FirebaseBoolean? = null
) {
    companion object {
        const val SWITCHABLE = "switchable"
        const val DIMMABLE = "dimmable"
    }

    /**
     * Uses the serial-name constants as keys, so the map and the serialized form share names.
     */
    fun toMap(): Map<String, Any> = mapOfNonNull(
        SWITCHABLE to switchable,
        DIMMABLE to dimmable
    )
}
