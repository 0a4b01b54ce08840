/*
 * Serializable holder for an optional operating-cycle count that can turn itself into a
 * string-keyed map.
 */
package com.vellavik.firebase.machine.bluetooth.exo

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
data class ExoBluetoothInformationDao(
    val operatingCycles: Int? = null
) {
    companion object {
        const val OPERATING_CYCLES = "operatingCycles"
    }

    /**
     * Whether a null count still produces the key depends on mapOfNonNull.
     */
    fun toMap(): Map<String, Any?> {
        return mapOfNonNull(
            OPERATING_CYCLES to operatingCycles
        )
    }
}
