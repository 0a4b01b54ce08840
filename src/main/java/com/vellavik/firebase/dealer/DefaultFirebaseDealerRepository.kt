/*
 * Stores and reads dealer records under a "dealers" child of the reference that the user
 * repository supplies. Each operation looks that reference up again through the
 * userDealerReference getter, so nothing is cached between calls. Reads collect value events for a
 * bounded time, then turn snapshots into DealerDao objects, taking each id from the snapshot key.
 * Writes go through updateChildren, and bulk updates are first flattened into path keys.
 */
package com.vellavik.firebase.dealer

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.FirebaseMapFlattener
import com.vellavik.firebase.FirebaseUserRepository
import com.vellavik.firebase.SharedFirebaseUserRepository
import com.vellavik.firebase.utils.takeUntil

import dev.gitlive.firebase.database.DataSnapshot
import dev.gitlive.firebase.database.DatabaseReference

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.map

class DefaultFirebaseDealerRepository(
    private val firebaseMapFlattener: FirebaseMapFlattener = FirebaseMapFlattener,
    private val firebaseUserRepository: FirebaseUserRepository = SharedFirebaseUserRepository
) : FirebaseDealerRepository {

    /**
     * This getter is recomputed on every access, with one call to the user repository each time.
     */
    private val userDealerReference: DatabaseReference
        get() = firebaseUserRepository.customOperation("Could not load 'dealers' path") { it.child("dealers").internalReference }

    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend DatabaseReferenceWrapper.() -> T
    ): T =
        try {
            // Any failure, including one while resolving the dealers reference, is logged at
            // verbose level and rethrown to the caller.
            DatabaseReferenceWrapper(userDealerReference).withReference()
        } catch (exception: Throwable) {
            Napier.v(errorMessage, exception)
            throw exception
        }

    override suspend fun addDealer(dealerDao: DealerDao) {
        // A null id and an empty id both reach error(), which throws IllegalStateException before
        // anything is written.
        dealerDao.id?.takeIf { it.isNotEmpty() }?.let { id ->
            userDealerReference.child(id).updateChildren(dealerDao.toMap())
        } ?: error("Firebase ID for dealer: ${dealerDao.accountKey} is null or empty!")
    }

    @Throws(
        FirebaseException.ConversionException::class,
        FirebaseException.EmptyDataException::class
    )
    /**
     * The stored value is read once, within the timeout, and converted with asDealer, which
     * decides which of the two exceptions is thrown.
     */
    override suspend fun getDealer(dealerId: String, collectTimeoutMs: Long): DealerDao =
        userDealerReference.child(dealerId).valueEvents.takeUntil(collectTimeoutMs).asDealer()

    override suspend fun getDealerList(collectTimeoutMs: Long): List<DealerDao> =
        userDealerReference.valueEvents.takeUntil(collectTimeoutMs).asDaoList()

    /**
     * Unlike the getters, this flow has no timeout and emits a fresh list on every value event.
     */
    override fun observeDealerList() =
        userDealerReference.valueEvents.map { it.asDaoList() }

    @Throws(FirebaseException.MissingField::class)
    override suspend fun updateDealers(dealerList: List<DealerDao>) {
        // Dealers that share an id collapse, so the last one wins: ids "a", "a", "b" give two
        // entries. A single null id throws before any write.
        dealerList.associateBy { it.id }.mapKeys { (key, value) ->
            key ?: throw FirebaseException.MissingField("ID key for: ${value.getDisplayName()}")
        }.mapValues { it.value.toMap() }.let { fbDealerMap ->
            val flattenedDealerMap: Map<String, Any?> =
                firebaseMapFlattener.flatten(null, fbDealerMap)
            // Write failures are logged and swallowed here, whereas customOperation rethrows them.
            try {
                userDealerReference.updateChildren(flattenedDealerMap)
            } catch (exception: Throwable) {
                Napier.e(
                    "Could not write dealer properties to Firebase: $flattenedDealerMap",
                    exception
                )
            }
        }
    }

    override suspend fun removeDealer(dealerId: String) {
        customOperation("Could not delete dealer: $dealerId") {
            child(dealerId).removeValue()
        }
    }

    // Children that cannot be converted to a dealer are skipped
    private fun DataSnapshot.asDaoList(): List<DealerDao> = children.mapNotNull {
        runCatching { it.asDealer() }.getOrNull()
    }

    private fun DataSnapshot.asDealer() = runCatching {
        // The id is always set from the snapshot key, replacing any id that came from the stored
        // value.
        value<DealerDao>().apply { id = key }
    }.getOrElse {
        // A snapshot with no children counts as empty data. One that has children but still fails
        // to parse is a conversion error.
        if (children.toList().isEmpty()) throw FirebaseException.EmptyDataException(DealerDao::class)
        else throw FirebaseException.ConversionException(this::class, DealerDao::class)
    }
}
