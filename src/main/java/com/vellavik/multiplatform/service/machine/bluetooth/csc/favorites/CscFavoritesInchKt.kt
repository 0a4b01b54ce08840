/*
 * Converts a stored inch favorites DAO to the in-memory favorites and back, slot by slot, with an
 * empty slot staying null in both directions.
 */
@file:JvmName("CscFavoritesInchKt")

package com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites

import com.vellavik.firebase.settings.csc.favorites.CscFavoritesInchDao

fun CscFavoritesInch(favoritesDao: CscFavoritesInchDao) = CscFavoritesInch(
    slot1 = favoritesDao.slot1?.let { CscFavoriteSlot.Inch(it) },
    slot2 = favoritesDao.slot2?.let { CscFavoriteSlot.Inch(it) },
    slot3 = favoritesDao.slot3?.let { CscFavoriteSlot.Inch(it) },
    slot4 = favoritesDao.slot4?.let { CscFavoriteSlot.Inch(it) },
)

/**
 * Each present slot gets a fresh creationTimeMs, so stored creation times are not carried over
 * from what was loaded.
 */
fun CscFavoritesInchDao(favorites: CscFavoritesInch) = CscFavoritesInchDao(
    slot1 = favorites.slot1?.let { CscFavoriteSlot.InchDao(it) },
    slot2 = favorites.slot2?.let { CscFavoriteSlot.InchDao(it) },
    slot3 = favorites.slot3?.let { CscFavoriteSlot.InchDao(it) },
    slot4 = favorites.slot4?.let { CscFavoriteSlot.InchDao(it) },
)
