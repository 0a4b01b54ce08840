/*
 * Contract for settings storage: a last telemetry update time, CSC settings read once or observed
 * as a Flow, favorite slots in inch and millimeter variants, and customOperation, which runs a
 * caller block against a DatabaseReferenceWrapper given an error message.
 */
package com.vellavik.firebase.settings

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.settings.csc.CscSettingsDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import kotlinx.coroutines.flow.Flow

interface FirebaseSettingsRepository {

    /**
     * The timeout defaults to 100 ms, and the result is nullable, so callers must handle a missing
     * time.
     */
    suspend fun getLastTelemetryUpdateTimeMs(collectTimeoutMs: Long = 100): Long?

    suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend DatabaseReferenceWrapper.() -> T
    ): T

    suspend fun setLastTelemetryUpdateTimeMs(time: Long)

    fun observeCscSettings(): Flow<CscSettingsDao>

    suspend fun getCscSettings(collectTimeoutMs: Long = 100): CscSettingsDao

    /**
     * Each favorite operation is overloaded by unit type; update takes the old slot and its
     * replacement of the same type.
     */
    suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotInchDao)
    suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotMillimeterDao)
    suspend fun updateCscFavorite(oldFavorite: CscFavoriteSlotInchDao, newFavorite: CscFavoriteSlotInchDao)
    suspend fun updateCscFavorite(oldFavorite: CscFavoriteSlotMillimeterDao, newFavorite: CscFavoriteSlotMillimeterDao)
    suspend fun deleteCscFavorite(favorite: CscFavoriteSlotInchDao)
    suspend fun deleteCscFavorite(favorite: CscFavoriteSlotMillimeterDao)
}
