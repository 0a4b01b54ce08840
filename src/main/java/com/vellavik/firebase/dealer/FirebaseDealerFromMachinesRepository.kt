/*
 * Contract for reading one dealer by id, writing a list of dealers, and running arbitrary work
 * against the dealers-from-machines database reference.
 */
package com.vellavik.firebase.dealer

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException

interface FirebaseDealerFromMachinesRepository {
    @Throws(FirebaseException.InvalidDealerFromMachine::class)
    suspend fun getDealer(dealerId: String): DealerDao
    suspend fun addDealerList(dealerList: List<DealerDao>)
    suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T
    ): T
}
