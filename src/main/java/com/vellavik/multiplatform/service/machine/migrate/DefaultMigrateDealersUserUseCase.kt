/*
 * Moves dealer records from a Firebase snapshot to the backend in three steps that share two
 * cached fields. cacheDataForMigration captures the dealer reference and its first snapshot.
 * migrateDealers merges that snapshot against the backend list and posts the result.
 * removeCachedDealerData deletes the Firebase node and clears both fields.
 */
package com.vellavik.multiplatform.service.machine.migrate

import com.vellavik.firebase.DataSnapshotWrapper
import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.firebase.dealer.FirebaseDealerRepository
import com.vellavik.firebase.dealer.SharedFirebaseDealerRepository
import com.vellavik.multiplatform.SharedLogger
import kotlinx.coroutines.flow.first

/**
 * A service to migrate the dealer data from Firebase into the Vellavik backend.
 */
class DefaultMigrateDealersUserUseCase(
    private val dealerRepository: FirebaseDealerRepository = SharedFirebaseDealerRepository
) : MigrateDealersUserUseCase {
    /**
     * Both fields are set by cacheDataForMigration and reset to null by removeCachedDealerData;
     * migrateDealers reads only the snapshot.
     */
    private var cachedDealerReference: DatabaseReferenceWrapper? = null
    private var cachedDealerSnapshot: DataSnapshotWrapper? = null

    override suspend fun cacheDataForMigration(): Boolean {
        try {
            // Only the first value event is awaited, and the reference passed to the lambda is
            // kept so the same node can be removed later; any failure is logged and reported as
            // false.
            cachedDealerSnapshot = dealerRepository.customOperation("Could not cache the dealer snapshot") {
                cachedDealerReference = it
                it.valueEvents
            }.first()
        } catch (e: Throwable) {
            SharedLogger.e(e, "Caching failed!")
            return false
        }

        return true
    }

    @Throws(FirebaseException.MissingField::class)
    override suspend fun migrateDealers() {
        // Without a prior successful cacheDataForMigration, this returns without contacting the
        // backend.
        val dealerSnapshot = cachedDealerSnapshot ?: return

        val dealersFromFirebase = dealerSnapshot.getDealerList()

        try {
            val dealersOnBackend = dealerRepository.getDealerList()

            // Dealers the backend already has shrink to id plus userDefinedData, or are dropped
            // when that is null; unknown dealers are sent whole. Example: A known with data, B
            // known without, C unknown posts trimmed A and full C.
            val postDealers = dealersFromFirebase.mapNotNull {
                if (dealersOnBackend.any { dao -> dao.id == it.id }) {
                    if (it.userDefinedData != null)
                        DealerDao(userDefinedData = it.userDefinedData).apply { this.id = it.id }
                    else
                        null
                } else
                    it
            }

            dealerRepository.updateDealers(postDealers)
        } catch (exception: FirebaseException.EmptyDataException) {
            // If either backend call raises EmptyDataException, every parsed Firebase dealer is
            // posted unchanged.
            dealerRepository.updateDealers(dealersFromFirebase)
        }
    }

    override suspend fun removeCachedDealerData() {
        try {
            cachedDealerReference?.removeValue()
        } catch (e: Throwable) {
            // Removal failures are ignored; the cache is cleared regardless.
        } finally {
            cachedDealerReference = null
            cachedDealerSnapshot = null
        }
    }

    /**
     * Children that fail to deserialize are skipped silently; each parsed dealer takes its id from
     * the child's key.
     */
    private fun DataSnapshotWrapper.getDealerList(): List<DealerDao> {
        return children.mapNotNull {
            try {
                it.value(DealerDao.serializer()).apply {
                    this.id = it.key
                }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
