/*
 * Holds one favorite slot with a text height, an angle and an optional creation time, and exports
 * it as a map.
 */
package com.vellavik.firebase.settings.csc.favorites

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

/**
 * Id example: height "3/4" and angle 12.5 give "H:3_4,A:12_5".
 */
@Serializable
data class CscFavoriteSlotInchDao(
    val height: String,
    val angle: Double,
    val creationTimeMs: Long?,
) {
    // Built from height and angle, with '.' and '/' replaced by '_'
    val id: String = "H:$height,A:$angle".replace(".", "_").replace("/", "_")

    /**
     * Map keys equal the property names.
     */
    fun toMap() = mapOfNonNull(
        HEIGHT to height,
        ANGLE to angle,
        CREATION_TIME_MS to creationTimeMs,
    )

    companion object {
        private const val HEIGHT = "height"
        private const val ANGLE = "angle"
        private const val CREATION_TIME_MS = "creationTimeMs"
    }
}
