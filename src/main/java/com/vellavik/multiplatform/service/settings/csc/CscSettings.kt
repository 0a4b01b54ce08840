/*
 * Builds unit-split favorite settings from either a stored DAO or a deserialized response, turning
 * each entry into the matching CscFavoriteSlot variant; a null anywhere along either chain becomes
 * an empty list.
 */
package com.vellavik.multiplatform.service.settings.csc

import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.firebase.settings.csc.CscSettingsDao

data class CscSettings(
    val favoritesMillimeter: List<CscFavoriteSlot.Millimeter>,
    val favoritesInch: List<CscFavoriteSlot.Inch>,
)

fun CscSettings(dao: CscSettingsDao): CscSettings {
    /**
     * Map values are sorted by creationTimeMs in descending order, so the newest favorite comes
     * first; a null map yields an empty list.
     */
    val mm =
        dao.favoritesMillimeter
            ?.values
            ?.sortedByDescending { it.creationTimeMs }
            ?.map { CscFavoriteSlot.Millimeter(it) }
            .orEmpty()
    val inch =
        dao.favoritesInch
            ?.values
            ?.sortedByDescending { it.creationTimeMs }
            ?.map { CscFavoriteSlot.Inch(it) }
            .orEmpty()
    return CscSettings(
        favoritesMillimeter = mm,
        favoritesInch = inch,
    )
}

/**
 * Unlike the DAO overload, this keeps the response's list order without sorting; a null response
 * gives two empty lists.
 */
fun CscSettings(response: CscSettingsResponse?): CscSettings {
    val mm =
        response
            ?.favoriteList
            ?.millimeterFavoriteList
            ?.map { CscFavoriteSlot.Millimeter(it) }
            .orEmpty()
    val inch =
        response
            ?.favoriteList
            ?.inchFavoriteList
            ?.map { CscFavoriteSlot.Inch(it) }
            .orEmpty()
    return CscSettings(
        favoritesMillimeter = mm,
        favoritesInch = inch,
    )
}
