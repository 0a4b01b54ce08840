/*
 * Converts a stored millimeter favorites DAO to the in-memory favorites and back, mapping each of
 * the four slots separately and leaving an empty slot null.
 */
@file:JvmName("CscFavoritesMillimeterKt")

package com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites

import com.vellavik.firebase.settings.csc.favorites.CscFavoritesMillimeterDao

fun CscFavoritesMillimeter(favoritesDao: CscFavoritesMillimeterDao) = CscFavoritesMillimeter(
    slot1 = favoritesDao.slot1?.let { CscFavoriteSlot.Millimeter(it) },
    slot2 = favoritesDao.slot2?.let { CscFavoriteSlot.Millimeter(it) },
    slot3 = favoritesDao.slot3?.let { CscFavoriteSlot.Millimeter(it) },
    slot4 = favoritesDao.slot4?.let { CscFavoriteSlot.Millimeter(it) },
)

/**
 * Creation times are restamped with the current time for every present slot, since the in-memory
 * slots do not keep the loaded ones.
 */
fun CscFavoritesMillimeterDao(favorites: CscFavoritesMillimeter) = CscFavoritesMillimeterDao(
    slot1 = favorites.slot1?.let { CscFavoriteSlot.MillimeterDao(it) },
    slot2 = favorites.slot2?.let { CscFavoriteSlot.MillimeterDao(it) },
    slot3 = favorites.slot3?.let { CscFavoriteSlot.MillimeterDao(it) },
    slot4 = favorites.slot4?.let { CscFavoriteSlot.MillimeterDao(it) },
)
