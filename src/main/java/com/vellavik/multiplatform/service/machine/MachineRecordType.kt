/*
 * Serializable set of machine record kinds, parsed from strings by exact, case-sensitive name
 * match.
 */
package com.vellavik.multiplatform.service.machine

import kotlinx.serialization.Serializable

@Serializable
public enum class MachineRecordType {
    Registered,
    Added,
    FirebaseOnly;

    public companion object {
        /**
         * Null or unmatched strings fall back to FirebaseOnly rather than failing.
         */
        public fun fromString(typeString: String?): MachineRecordType =
            entries.firstOrNull { it.name == typeString } ?: FirebaseOnly
    }
}
