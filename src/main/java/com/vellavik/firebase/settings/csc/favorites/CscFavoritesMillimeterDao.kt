/*
 * Holds up to four optional favorite slots and turns them into a map keyed by slot name, with each
 * present slot supplying its own nested map.
 */
package com.vellavik.firebase.settings.csc.favorites

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

@Serializable
data class CscFavoritesMillimeterDao(
    val slot1: CscFavoriteSlotMillimeterDao? = null,
    val slot2: CscFavoriteSlotMillimeterDao? = null,
    val slot3: CscFavoriteSlotMillimeterDao? = null,
    val slot4: CscFavoriteSlotMillimeterDao? = null
) {

    /**
     * A null slot gives a null value here, so mapOfNonNull decides whether that slot's key appears
     * in the result.
     */
    fun toMap(): FirestoreMap = mapOfNonNull(
        SLOT_1 to slot1?.toMap(),
        SLOT_2 to slot2?.toMap(),
        SLOT_3 to slot3?.toMap(),
        SLOT_4 to slot4?.toMap()
    )

    companion object {
        private const val SLOT_1 = "slot1"
        private const val SLOT_2 = "slot2"
        private const val SLOT_3 = "slot3"
        private const val SLOT_4 = "slot4"
    }
}
