/*
 * Holds one favorite slot with a numeric height, an angle and an optional creation time, and
 * exports it as a map.
 */
package com.vellavik.firebase.settings.csc.favorites

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

/**
 * Id example: height 10.0 and angle 45.0 give "H:10_0,A:45_0".
 */
@Serializable
data class CscFavoriteSlotMillimeterDao(
    val height: Double,
    val angle: Double,
    val creationTimeMs: Long?,
) {
    // Built from height and angle, with '.' replaced by '_'
    val id: String = "H:$height,A:$angle".replace(".", "_")

    /**
     * Keys match those of the inch slot's map.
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
