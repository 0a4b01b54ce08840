/*
 * Serializable enclosure record whose id comes from its URL and title through EnclosureIdProvider,
 * and which can be turned into a map of only its non-null fields.
 */
package com.vellavik.firebase.product.enclosure

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnclosureDao(

    @SerialName(TITLE)
    val title: String? = null,

    @SerialName(URL)
    val url: String? = null,

    @SerialName(TYPE)
    val type: String? = null,

) {

    /**
     * Recomputed on each read, so an enclosure with no URL gets a new random id every time.
     */
    val id: String
        get() = EnclosureIdProvider.getId(url, title)

    fun toMap(): Map<String, Any> {
        return mapOfNonNull(TITLE to title,
            URL to url,
            TYPE to type)

    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "URL"
        private const val TYPE = "type"
    }

}
