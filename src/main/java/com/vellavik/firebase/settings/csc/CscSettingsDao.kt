/*
 * Holds the CSC favorites as two optional maps from string keys to slot records, one per unit
 * system, decoded through kotlinx.serialization.
 */
package com.vellavik.firebase.settings.csc

import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CscSettingsDao(

    @SerialName(FAVORITES_MILLIMETER)
    val favoritesMillimeter: Map<String, CscFavoriteSlotMillimeterDao>? = null,

    @SerialName(FAVORITES_INCH)
    val favoritesInch: Map<String, CscFavoriteSlotInchDao>? = null,
) {

    companion object {
        private const val FAVORITES_INCH = "favoritesInch"
        /**
         * Millimeter favorites sit under the plain "favorites" key, unlike the inch ones.
         */
        private const val FAVORITES_MILLIMETER = "favorites"
    }
}
