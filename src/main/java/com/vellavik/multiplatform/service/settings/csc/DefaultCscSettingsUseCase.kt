/*
 * Wraps CSC settings reads and favorite writes around a settings repository, but one read comes
 * from the app settings use case instead. Each favorite operation checks whether the slot is the
 * Millimeter or the Inch variant and passes the matching Dao wrapper to the repository. Updates
 * require both slots to be the same variant.
 */
package com.vellavik.multiplatform.service.settings.csc

import com.vellavik.firebase.settings.FirebaseSettingsRepository
import com.vellavik.firebase.settings.SharedFirebaseSettingsRepository
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.service.settings.AppSettingsUseCase
import com.vellavik.multiplatform.service.settings.SharedAppSettingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultCscSettingsUseCase(
    private val settingsRepository: FirebaseSettingsRepository = SharedFirebaseSettingsRepository,
    private val appSettingsUseCase: AppSettingsUseCase = SharedAppSettingsUseCase
) : CscSettingsUseCase {

    /**
     * Reads from the app settings use case rather than the repository, so its result can differ
     * from getCscSettings.
     */
    override suspend fun getVellavikCscSettings(): CscSettings {
        return CscSettings(appSettingsUseCase.get().cscSettings)
    }

    override suspend fun getCscSettings(): CscSettings {
        return CscSettings(settingsRepository.getCscSettings())
    }

    override fun observeCscSettings(): Flow<CscSettings> {
        // Each value the repository emits is wrapped as it arrives, so the flow's timing and
        // completion follow the repository flow.
        return settingsRepository.observeCscSettings().map {
            CscSettings(it)
        }
    }

    override suspend fun addFavorite(favorite: CscFavoriteSlot) {
        // A Millimeter slot becomes a MillimeterDao and an Inch slot becomes an InchDao before it
        // reaches the repository.
        when (favorite) {
            is CscFavoriteSlot.Millimeter -> {
                settingsRepository.addCscFavorite(CscFavoriteSlot.MillimeterDao(favorite))
            }

            is CscFavoriteSlot.Inch -> {
                settingsRepository.addCscFavorite(CscFavoriteSlot.InchDao(favorite))
            }
        }
    }

    override suspend fun updateFavorite(
        oldFavorite: CscFavoriteSlot,
        newFavorite: CscFavoriteSlot
    ) {
        // Both slots must be the same variant: Millimeter to Inch, for example, matches neither
        // branch, so update cannot change a favorite's unit.
        when {
            oldFavorite is CscFavoriteSlot.Millimeter &&
                    newFavorite is CscFavoriteSlot.Millimeter ->
                settingsRepository.updateCscFavorite(
                    CscFavoriteSlot.MillimeterDao(oldFavorite),
                    CscFavoriteSlot.MillimeterDao(newFavorite)
                )

            oldFavorite is CscFavoriteSlot.Inch &&
                    newFavorite is CscFavoriteSlot.Inch ->
                settingsRepository.updateCscFavorite(
                    CscFavoriteSlot.InchDao(oldFavorite),
                    CscFavoriteSlot.InchDao(newFavorite)
                )

            else -> {
                // error throws IllegalStateException, so nothing reaches the repository when the
                // variants are mixed.
                error("oldFavorite $oldFavorite and newFavorite $newFavorite should have the same type")
            }
        }
    }

    /**
     * Uses the same variant-to-Dao mapping as addFavorite, so the repository gets the same wrapper
     * type addFavorite would pass.
     */
    override suspend fun deleteFavorite(favorite: CscFavoriteSlot) {
        when (favorite) {
            is CscFavoriteSlot.Millimeter ->
                settingsRepository.deleteCscFavorite(CscFavoriteSlot.MillimeterDao(favorite))

            is CscFavoriteSlot.Inch ->
                settingsRepository.deleteCscFavorite(CscFavoriteSlot.InchDao(favorite))
        }
    }
}
