/*
 * Firebase model recording whether a machine's light can be switched and dimmed. Both flags are
 * kept as untyped values, so whatever type is stored can be read.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class LightInformationDao(
    @field:PropertyName(SWITCHABLE) @get:PropertyName(SWITCHABLE) val switchable: Any? = null,
    @field:PropertyName(DIMMABLE) @get:PropertyName(DIMMABLE) val dimmable: Any? = null
) {

    /**
     * Keyed by the same strings as the annotated properties, so a written map reads back into the
     * same fields.
     */
    @Exclude
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        SWITCHABLE to switchable,
        DIMMABLE to dimmable
    )

    companion object {
        const val SWITCHABLE = "switchable"
        const val DIMMABLE = "dimmable"
    }
}
