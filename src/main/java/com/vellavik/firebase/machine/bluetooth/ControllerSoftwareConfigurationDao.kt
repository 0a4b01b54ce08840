/*
 * Serializable record of an optional controller software number and version that can be turned
 * into a map keyed by strings.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
data class ControllerSoftwareConfigurationDao(
    val number: Int? = null,
    val version: Int? = null,
) {
    /**
     * The keys come from the companion constants, whose text matches the property names.
     */
    fun toMap(): Map<String, Any?> {
        return mapOfNonNull(
            NUMBER to number,
            VERSION to version,
        )
    }

    companion object {
        const val NUMBER = "number"
        const val VERSION = "version"
    }
}
