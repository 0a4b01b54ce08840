package com.vellavik.multiplatform.service.settings.csc

import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot

/**
 * Each unit keeps its own list, typed so millimetre and inch slots cannot mix.
 */
data class CscSettings(
    val favoritesMillimeter: List<CscFavoriteSlot.Millimeter>,
    val favoritesInch: List<CscFavoriteSlot.Inch>,
)
