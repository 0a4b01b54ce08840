/*
 * Lists the enclosure categories, each tied to a type string that also serves as its serialized
 * name. fromString and parseFromRelation map raw text to an entry and fall back to Unknown when
 * nothing matches.
 */
package com.vellavik.multiplatform.service.product.enclosure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EnclosureType(val typeString: String?) {
    @SerialName("bedienungsanleitung")
    UserManual("bedienungsanleitung"),

    @SerialName("broschueren")
    Brochures("broschueren"),

    @SerialName("etikett")
    Label("etikett"),

    @SerialName("sicherheitshinweis")
    SafetyNote("sicherheitshinweis"),

    @SerialName("anwendungsbeispiele")
    ApplicationExamples("anwendungsbeispiele"),

    @SerialName("sonstige_hinweise")
    Other("sonstige_hinweise"),

    /**
     * Unknown has a null typeString, so it is the entry matched by null input.
     */
    @SerialName("")
    Unknown(null);

    /** True when the given text is this type's type string. */
    fun equalsName(name: String?): Boolean = typeString == name

    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromString(typeString: String?): EnclosureType = entries.firstOrNull { it.typeString == typeString } ?: Unknown

        // The type is the part after the first "#" of the relation text
        fun parseFromRelation(relationText: String): EnclosureType {
            // For "x#etikett#y", splitted[1] is "etikett", giving Label. Text without "#" gives
            // Unknown.
            val splitted = relationText.split("#")
            return if (splitted.size > 1) {
                fromString(splitted[1])
            } else {
                Unknown
            }
        }
    }
}
