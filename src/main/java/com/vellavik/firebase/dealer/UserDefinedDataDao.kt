/*
 * Serializable holder of optional name, mail and phone values, which can also be turned into a
 * map.
 */
package com.vellavik.firebase.dealer

import kotlinx.serialization.Serializable

@Serializable
data class UserDefinedDataDao(
    val name: String? = null,
    val mail: String? = null,
    val phone: String? = null,
) {
    /**
     * Keys match the property names, and null fields stay in the map as null entries.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        NAME to name,
        PHONE to phone,
        MAIL to mail,
    )

    companion object {
        private const val NAME = "name"
        private const val PHONE = "phone"
        private const val MAIL = "mail"
    }
}
