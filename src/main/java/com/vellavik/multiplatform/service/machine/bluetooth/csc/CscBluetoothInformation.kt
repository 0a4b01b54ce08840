/*
 * Holds a CSC unit's Bluetooth settings: two optional counts and optional favorites in millimeters
 * and inches, all defaulting to null.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.csc

import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInch
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeter

data class CscBluetoothInformation(
    val operatingCycles: Int? = null,
    val autoPowerOffTime: Int? = null,
    val favoritesMillimeter: CscFavoritesMillimeter? = null,
    val favoritesInch: CscFavoritesInch? = null,
)
