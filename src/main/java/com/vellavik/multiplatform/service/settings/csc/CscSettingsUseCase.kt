/*
 * Declares the CscSettings contract: two suspending one-shot reads, a Flow that keeps emitting
 * settings to observers, and suspending add, delete and update operations on CscFavoriteSlot
 * entries, where an update takes both the old and the new slot.
 */
package com.vellavik.multiplatform.service.settings.csc

import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import kotlinx.coroutines.flow.Flow

interface CscSettingsUseCase {
    suspend fun getVellavikCscSettings(): CscSettings

    suspend fun getCscSettings(): CscSettings

    fun observeCscSettings(): Flow<CscSettings>

    suspend fun addFavorite(favorite: CscFavoriteSlot)

    suspend fun deleteFavorite(favorite: CscFavoriteSlot)

    suspend fun updateFavorite(
        oldFavorite: CscFavoriteSlot,
        newFavorite: CscFavoriteSlot,
    )
}
