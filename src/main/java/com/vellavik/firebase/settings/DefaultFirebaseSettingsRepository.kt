/*
 * Reads and writes one user's settings subtree in a Firebase Realtime Database: CSC settings,
 * favorite slots stored separately for millimeter and inch variants, and a telemetry timestamp.
 * Every path is resolved through userSettingsReference, which asks the user repository for the
 * "settings" child each time it is read. Reads either wait for one snapshot via takeUntil or
 * stream valueEvents. Writes pass through customOperation, which logs and rethrows failures.
 * Updating a favorite first reads the stored entry, then deletes it and re-adds the new one,
 * carrying over the stored creation time.
 */
package com.vellavik.firebase.settings

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.FirebaseMapFlattener
import com.vellavik.firebase.FirebaseUserRepository
import com.vellavik.firebase.SharedFirebaseUserRepository
import com.vellavik.firebase.settings.csc.CscSettingsDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import com.vellavik.firebase.utils.takeUntil
import dev.gitlive.firebase.database.DataSnapshot
import dev.gitlive.firebase.database.DatabaseReference
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both collaborators default to shared objects and can be swapped through the constructor.
 */
class DefaultFirebaseSettingsRepository(
    private val firebaseUserRepository: FirebaseUserRepository = SharedFirebaseUserRepository,
    private val firebaseMapFlattener: FirebaseMapFlattener = FirebaseMapFlattener
) : FirebaseSettingsRepository {
    /**
     * Computed on every access, so each use runs firebaseUserRepository.customOperation again and
     * may throw with its message.
     */
    private val userSettingsReference: DatabaseReference
        get() = firebaseUserRepository.customOperation("Could not load 'settings' path") {
            it.child("settings").internalReference
        }

    /**
     * The settings reference is resolved inside the try, so a failure there is logged with
     * errorMessage just like a failure in the block. Any throwable is rethrown unchanged.
     */
    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (reference: DatabaseReferenceWrapper) -> T
    ): T {
        return try {
            withReference(DatabaseReferenceWrapper(userSettingsReference))
        } catch (t: Throwable) {
            Napier.v(errorMessage, t)
            throw t
        }
    }

    /**
     * Collects a snapshot of settings/csc, bounded by collectTimeoutMs through takeUntil. A
     * childless node decodes to empty settings.
     */
    override suspend fun getCscSettings(collectTimeoutMs: Long): CscSettingsDao {
        val snapshot = userSettingsReference.child("csc").valueEvents.takeUntil(collectTimeoutMs)
        return snapshot.CscSettingsDao()
    }

    /**
     * Each emitted snapshot is decoded. A ConversionException from the decoder ends the flow with
     * that error.
     */
    override fun observeCscSettings(): Flow<CscSettingsDao> {
        return userSettingsReference.child("csc").valueEvents
            .map { it.CscSettingsDao() }
    }

    /**
     * Wraps the slot in a map keyed by its id, then flattens it with a null prefix into child
     * paths. The single updateChildren call touches only those paths, so other favorites under
     * "favorites" are kept.
     */
    override suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotMillimeterDao) {
        val reference = customOperation("Could not add favorite: ${cscFavoriteSlot.id}") {
            it.child("csc").child("favorites")
        }
        val rawFavoriteSlots = mapOf(cscFavoriteSlot.id to cscFavoriteSlot)
        val flattenedValue = firebaseMapFlattener.flatten(
            null,
            map = rawFavoriteSlots.mapValues {
                // The cast treats every value from toMap as non-null Any.
                @Suppress("UNCHECKED_CAST")
                it.value.toMap() as Map<String, Any>
            }
        )
        // Write failures are logged and rethrown, so callers, including
        // updateCscFavorite, can tell that the favorite was not stored.
        try {
            reference.updateChildren(flattenedValue)
        } catch (t: Throwable) {
            Napier.e("Could not write csc properties to Firebase: $flattenedValue", t)
            throw t
        }
    }

    /**
     * Same as the millimeter variant, but writes under "favoritesInch".
     */
    override suspend fun addCscFavorite(cscFavoriteSlot: CscFavoriteSlotInchDao) {
        val reference = customOperation("Could not add favorite: ${cscFavoriteSlot.id}") {
            it.child("csc").child("favoritesInch")
        }
        val rawFavoriteSlots = mapOf(cscFavoriteSlot.id to cscFavoriteSlot)
        val flattenedValue = firebaseMapFlattener.flatten(
            null,
            map = rawFavoriteSlots.mapValues {
                @Suppress("UNCHECKED_CAST")
                it.value.toMap() as Map<String, Any>
            }
        )
        // Write failures are logged and rethrown, so callers, including
        // updateCscFavorite, can tell that the favorite was not stored.
        try {
            reference.updateChildren(flattenedValue)
        } catch (t: Throwable) {
            Napier.e("Could not write csc properties to Firebase: $flattenedValue", t)
            throw t
        }
    }

    /**
     * Reads the stored old entry with a 100 ms bound before touching anything, so a failed fetch
     * aborts the update with nothing deleted. The new slot is written under newFavorite.id, which
     * may differ from the old id.
     */
    override suspend fun updateCscFavorite(
        oldFavorite: CscFavoriteSlotMillimeterDao,
        newFavorite: CscFavoriteSlotMillimeterDao
    ) {
        val storedFavorite = customOperation("Could not fetch favorite: ${oldFavorite.id}") {
            it.child("csc").child("favorites").child(oldFavorite.id).internalReference.valueEvents
                .takeUntil(100)
                .value<CscFavoriteSlotMillimeterDao>()
        }

        // Deleting before adding means that, when the ids match, the add writes into an emptied
        // node instead of merging with the old fields.
        deleteCscFavorite(oldFavorite)
        addCscFavorite(newFavorite.copy(creationTimeMs = storedFavorite.creationTimeMs))
    }

    /**
     * Same sequence as the millimeter overload, using the "favoritesInch" node.
     */
    override suspend fun updateCscFavorite(
        oldFavorite: CscFavoriteSlotInchDao,
        newFavorite: CscFavoriteSlotInchDao
    ) {
        val storedFavorite = customOperation("Could not fetch favorite: ${oldFavorite.id}") {
            it.child("csc").child("favoritesInch").child(oldFavorite.id).internalReference.valueEvents
                .takeUntil(100)
                .value<CscFavoriteSlotInchDao>()
        }

        deleteCscFavorite(oldFavorite)
        addCscFavorite(newFavorite.copy(creationTimeMs = storedFavorite.creationTimeMs))
    }

    /**
     * Removes the whole favorites/<id> node. Failures are logged and rethrown by customOperation.
     */
    override suspend fun deleteCscFavorite(favorite: CscFavoriteSlotMillimeterDao) {
        customOperation("Could not delete favorite: ${favorite.id}") {
            it.child("csc").child("favorites").child(favorite.id).internalReference.removeValue()
        }
    }

    override suspend fun deleteCscFavorite(favorite: CscFavoriteSlotInchDao) {
        customOperation("Could not delete favorite: ${favorite.id}") {
            it.child("csc").child("favoritesInch").child(favorite.id).internalReference.removeValue()
        }
    }

    // A node without children yields empty settings; other undecodable data is an error.
    @Suppress("FunctionName")
    private fun DataSnapshot.CscSettingsDao(): CscSettingsDao =
        try {
            value<CscSettingsDao>()
        } catch (e: Throwable) {
            // The original decode exception is dropped. The ConversionException names only the
            // snapshot class and the target type.
            when {
                children.toList().isNotEmpty() -> {
                    throw FirebaseException.ConversionException(from = this::class, to = CscSettingsDao::class)
                }

                else -> CscSettingsDao(favoritesMillimeter = mapOf(), favoritesInch = mapOf())
            }
        }

    /**
     * Any failure, including a timeout or an undecodable value, returns null, the same result as a
     * missing value. Nothing is logged.
     */
    override suspend fun getLastTelemetryUpdateTimeMs(collectTimeoutMs: Long): Long? {
        return try {
            userSettingsReference.child("lastTelemetryUpdateTimeMs").valueEvents
                .takeUntil(collectTimeoutMs)
                .value<Long?>()
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun setLastTelemetryUpdateTimeMs(time: Long) {
        customOperation("Could not set last telemetry update: $time") {
            // Only this key is written, so the "csc" sibling under settings is left as it is.
            it.updateChildren(mapOf("lastTelemetryUpdateTimeMs" to time))
        }
    }
}
