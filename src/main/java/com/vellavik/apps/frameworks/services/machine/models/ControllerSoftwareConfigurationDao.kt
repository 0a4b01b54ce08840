/*
 * Holds a controller software number and version as a Firebase Realtime Database record, read and
 * written under the companion's key names.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class ControllerSoftwareConfigurationDao(
    @field:PropertyName(NUMBER) @get:PropertyName(NUMBER) val number: Int? = null,
    @field:PropertyName(VERSION) @get:PropertyName(VERSION) val version: Int? = null
) {

    /**
     * Excluded so Firebase does not treat it as a property; the returned map's values are
     * non-null, so a null field has no key in it.
     */
    @Exclude
    fun toMap(): Map<String, Any> = mapOfNonNull(
        NUMBER to number,
        VERSION to version,
    )

    companion object {
        const val NUMBER = "number"
        const val VERSION = "version"
    }
}
