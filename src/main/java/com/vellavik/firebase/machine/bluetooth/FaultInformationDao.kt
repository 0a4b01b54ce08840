/*
 * Serializable record of optional current and recent fault flags plus a fault count, which can be
 * turned into a map keyed by strings.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
data class FaultInformationDao(
    val current: FirebaseBoolean? = null,
    val recent: FirebaseBoolean? = null,
    val count: Int? = null,
) {
    /**
     * Pairs each property with its companion key constant, whose text equals the property name,
     * and passes all three pairs to mapOfNonNull.
     */
    fun toMap(): Map<String, Any?> {
        return mapOfNonNull(PROPERTY_CURRENT to current, PROPERTY_RECENT to recent, PROPERTY_COUNT to count)
    }

    companion object {
        const val PROPERTY_CURRENT = "current"
        const val PROPERTY_RECENT = "recent"
        const val PROPERTY_COUNT = "count"
    }
}
