package com.vellavik.firebase.dealer

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException

import kotlinx.coroutines.flow.Flow

/**
 * Fetch dealerList for the current Firebase User.
 */
interface FirebaseDealerRepository {

    /**
     * Provide a logged in [FirebaseUser] with a list of [DealerDao]s.
     */
    suspend fun getDealerList(collectTimeoutMs: Long = 100L): List<DealerDao>

    /**
     * If the [DealerDao] exists for the current [FirebaseUser]
     * the data will be provided, otherwise an Exception is thrown.
     */
    @Throws(FirebaseException.ConversionException::class, FirebaseException.EmptyDataException::class)
    suspend fun getDealer(
        dealerId: String,
        collectTimeoutMs: Long = 100L
    ): DealerDao

    /**
     * Update a [DealerDao]s data of the current logged in [FirebaseUser].
     */
    @Throws(FirebaseException.MissingField::class)
    suspend fun updateDealers(dealerList: List<DealerDao>)

    /**
     * Updates Dealer List of the user.
     */
    suspend fun removeDealer(dealerId: String)

    /**
     * Add [DealerDao] to belong to the current logged in [FirebaseUser].
     */
    suspend fun addDealer(dealerDao: DealerDao)

    /**
     * Observe the current [FirebaseUser]s [DealerDao]s.
     */
    fun observeDealerList(): Flow<List<DealerDao>>

    /**
     * Run a custom operation on the database.
     */
    suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T
    ): T
}
