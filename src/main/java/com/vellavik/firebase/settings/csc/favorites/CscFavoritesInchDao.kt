/*
 * Holds up to four optional, serializable inch favorite slots and turns them into a string-keyed
 * map, one key per slot.
 */
package com.vellavik.firebase.settings.csc.favorites

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

/**
 * DAO for inch-specific CSC favorites settings.
 */
@Serializable
data class CscFavoritesInchDao(
    val slot1: CscFavoriteSlotInchDao? = null,
    val slot2: CscFavoriteSlotInchDao? = null,
    val slot3: CscFavoriteSlotInchDao? = null,
    val slot4: CscFavoriteSlotInchDao? = null
) {
    /**
     * Unset slots become null values through the safe calls, and all four pairs go to
     * mapOfNonNull.
     */
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        SLOT_1 to slot1?.toMap(),
        SLOT_2 to slot2?.toMap(),
        SLOT_3 to slot3?.toMap(),
        SLOT_4 to slot4?.toMap()
    )

    /**
     * The keys match the property names.
     */
    companion object {
        private const val SLOT_1 = "slot1"
        private const val SLOT_2 = "slot2"
        private const val SLOT_3 = "slot3"
        private const val SLOT_4 = "slot4"
    }
}
