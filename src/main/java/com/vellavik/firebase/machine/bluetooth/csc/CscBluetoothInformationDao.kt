/*
 * Holds an operating-cycle count, an auto power-off time, and millimeter and inch favorites, all
 * defaulting to null so that decoding tolerates missing keys. toMap rebuilds the object as a map
 * keyed by the same serial names.
 */
package com.vellavik.firebase.machine.bluetooth.csc

import com.vellavik.firebase.settings.csc.favorites.CscFavoritesInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoritesMillimeterDao
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CscBluetoothInformationDao(
    @SerialName(OPERATING_CYCLES)
    val operatingCycles: Int? = null,
    @SerialName(AUTO_POWER_OFF_TIME)
    val autoPowerOffTime: Int? = null,
    @SerialName(FAVORITES_MILLIMETER)
    val favoritesMillimeter: CscFavoritesMillimeterDao? = null,
    @SerialName(FAVORITES_INCH)
    val favoritesInch: CscFavoritesInchDao? = null
) {

    companion object {
        private const val OPERATING_CYCLES = "operatingCycles"
        private const val AUTO_POWER_OFF_TIME = "autoPowerOffTime"
        /**
         * Millimeter favorites use the plain key "favorites", while inch favorites have their own
         * key. Editing this constant changes both the decoded field name and the map key.
         */
        private const val FAVORITES_MILLIMETER = "favorites"
        private const val FAVORITES_INCH = "favoritesInch"
    }

    /**
     * Each nested favorites object goes through its own toMap, and the safe call passes null
     * instead when that favorite is absent.
     */
    fun toMap(): Map<String, Any> = mapOfNonNull(
        OPERATING_CYCLES to operatingCycles,
        AUTO_POWER_OFF_TIME to autoPowerOffTime,
        FAVORITES_MILLIMETER to favoritesMillimeter?.toMap(),
        FAVORITES_INCH to favoritesInch?.toMap()
    )
}
