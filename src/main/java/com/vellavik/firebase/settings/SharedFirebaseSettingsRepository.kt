/*
 * Process-wide singleton that implements FirebaseSettingsRepository by forwarding every call
 * unchanged to one DefaultFirebaseSettingsRepository. Callers share that instance without
 * constructing it, so any state the delegate holds is common to all of them. Because a Kotlin
 * object is initialized on first access, the delegate is created then.
 */
package com.vellavik.firebase.settings

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.settings.csc.CscSettingsDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import kotlinx.coroutines.flow.Flow

object SharedFirebaseSettingsRepository: FirebaseSettingsRepository {

    /**
     * Sole delegate; every override below passes its arguments straight to it.
     */
    private val delegate = DefaultFirebaseSettingsRepository()

    /**
     * Overrides cannot restate defaults, so calls here still get the interface's collectTimeoutMs
     * of 100.
     */
    override suspend fun getLastTelemetryUpdateTimeMs(collectTimeoutMs: Long) =
        delegate.getLastTelemetryUpdateTimeMs(collectTimeoutMs)

    /**
     * T is inferred from the caller's block and returned as the delegate returns it.
     */
    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend DatabaseReferenceWrapper.() -> T
    ) = delegate.customOperation(errorMessage, withReference)

    override suspend fun setLastTelemetryUpdateTimeMs(time: Long) =
        delegate.setLastTelemetryUpdateTimeMs(time)

    /**
     * Not suspend; hands back the delegate's Flow as is, so collection behaves as that Flow does.
     */
    override fun observeCscSettings(): Flow<CscSettingsDao> =
        delegate.observeCscSettings()

    override suspend fun getCscSettings(collectTimeoutMs: Long) =
        delegate.getCscSettings(collectTimeoutMs)

    override suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotInchDao) =
        delegate.addCscFavorite(cscFavoriteSlot)

    override suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotMillimeterDao) =
        delegate.addCscFavorite(cscFavoriteSlot)

    /**
     * Kotlin picks the inch or millimeter overload at compile time from the static argument types.
     */
    override suspend fun updateCscFavorite(oldFavorite: CscFavoriteSlotInchDao, newFavorite: CscFavoriteSlotInchDao) =
        delegate.updateCscFavorite(oldFavorite, newFavorite)

    override suspend fun updateCscFavorite(
        oldFavorite: CscFavoriteSlotMillimeterDao,
        newFavorite: CscFavoriteSlotMillimeterDao
    ) =
        delegate.updateCscFavorite(oldFavorite, newFavorite)

    override suspend fun deleteCscFavorite(favorite: CscFavoriteSlotInchDao) =
        delegate.deleteCscFavorite(favorite)

    override suspend fun deleteCscFavorite(favorite: CscFavoriteSlotMillimeterDao) =
        delegate.deleteCscFavorite(favorite)
}
