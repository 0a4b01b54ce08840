/*
 * Serializable holder for up to three optional image URLs, with toMap keying them by fixed string
 * names.
 */
package com.vellavik.firebase.product.image

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlsDao(
    val default: String? = null,
    val alternative: String? = null,
    val interactive: String? = null
) {

    fun toMap() = mapOfNonNull(
        DEFAULT to default,
        ALTERNATIVE to alternative,
        INTERACTIVE to interactive
    )

    companion object {
        // Map keys for toMap; they match the property names, which kotlinx.serialization also uses
        // as default field names.
        private const val DEFAULT = "default"
        private const val ALTERNATIVE = "alternative"
        private const val INTERACTIVE = "interactive"
    }
}
