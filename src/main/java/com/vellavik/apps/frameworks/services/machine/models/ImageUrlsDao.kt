/*
 * Firebase model holding three image links, stored under the keys default, alternative and
 * interactive. Its write form is built by toMap.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

data class ImageUrlsDao(
    @field:PropertyName(DEFAULT) @get:PropertyName(DEFAULT) val default: String? = null,
    @field:PropertyName(ALTERNATIVE) @get:PropertyName(ALTERNATIVE) val alternative: String? = null,
    @field:PropertyName(INTERACTIVE) @get:PropertyName(INTERACTIVE) val interactive: String? = null
) {

    /**
     * Keyed by the same strings as the property annotations, so a written map reads back into the
     * same fields.
     */
    @Exclude
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        DEFAULT to default,
        ALTERNATIVE to alternative,
        INTERACTIVE to interactive
    )

    companion object {
        private const val DEFAULT = "default"
        private const val ALTERNATIVE = "alternative"
        private const val INTERACTIVE = "interactive"
    }
}
