/*
 * Reads and writes dealer records under the "dealersFromMachines" child of the reference supplied
 * by the injected user repository, resolving that child afresh on every call. A single read takes
 * the first value event of a dealer node and converts it into a DealerDao keyed by the node key.
 * List writes push each dealer's service data as a child update. List-write failures are only
 * logged, while read and custom-operation failures reach the caller.
 */
package com.vellavik.firebase.dealer

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.FirebaseUserRepository
import com.vellavik.firebase.SharedFirebaseUserRepository

import dev.gitlive.firebase.database.DataSnapshot

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.first

class DefaultFirebaseDealerFromMachinesRepository(
    private val firebaseUserRepository: FirebaseUserRepository = SharedFirebaseUserRepository
) : FirebaseDealerFromMachinesRepository {

    /**
     * Not cached, so each read, write or custom operation goes back through the user repository.
     */
    private fun getUserDealersFromMachinesReference() =
        firebaseUserRepository.customOperation("Could not load 'dealersFromMachines' path") {
            it.child("dealersFromMachines").internalReference
        }

    @Throws(FirebaseException.InvalidDealerFromMachine::class)
    override suspend fun getDealer(dealerId: String): DealerDao {
        // first() takes only the current value and then stops collecting; a value that fails to
        // convert surfaces as InvalidDealerFromMachine.
        val snapshot = getUserDealersFromMachinesReference().child(dealerId).valueEvents.first()
        return snapshot.DealerDao()
    }

    override suspend fun addDealerList(dealerList: List<DealerDao>) {
        // One runCatching covers the whole loop, so the first dealer lacking an id or service data
        // stops the rest, while dealers already sent stay written.
        runCatching {
            dealerList.forEach { dealer ->
                getUserDealersFromMachinesReference()
                    .child(dealer.id ?: throw FirebaseException.MissingField("Dealer ID missing for: ${dealer.getDisplayName()}"))
                    .updateChildren(
                        dealer.fromServiceData?.toMap()
                            ?: throw FirebaseException.MissingField("Service data, adding dealer: ${dealer.getDisplayName()}")
                    )
            }
        }.onFailure {
            // Logged only, so the caller gets no signal that dealers were skipped.
            Napier.e("Could not add dealer for machines: $it")
        }
    }

    /**
     * Builds a [DealerDao] from a dealer snapshot, keyed by the snapshot key.
     */
    @Throws(FirebaseException.InvalidDealerFromMachine::class)
    private fun DataSnapshot.DealerDao(): DealerDao = runCatching {
        DealerDao(
            fromServiceData = value<FromServiceDataDao>(),
        ).apply {
            // id takes the snapshot key, so callers get the node key whatever the stored value holds.
            id = key
        }
    }.getOrElse {
        // Any conversion error is replaced by this exception carrying the snapshot key, dropping
        // the original cause.
        throw FirebaseException.InvalidDealerFromMachine(key.toString())
    }

    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T
    ): T = runCatching {
        // Failures are logged at verbose level with the caller's message, then rethrown unchanged.
        withReference(DatabaseReferenceWrapper(getUserDealersFromMachinesReference()))
    }.onFailure { exception ->
        Napier.v(errorMessage, exception)
    }.getOrThrow()
}
