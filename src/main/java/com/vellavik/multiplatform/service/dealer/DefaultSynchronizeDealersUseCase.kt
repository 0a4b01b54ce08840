/*
 * Refreshes the service data kept on Firebase dealer records from the dealer API. synchronize
 * loads the list and hands it to startSynchronization. Under a mutex, that method fetches a fresh
 * Dealer for each keyed record in turn and copies its fields into fromServiceData. It then writes
 * the refreshed records back in one updateDealers call. A 404 skips that dealer, while any other
 * error ends the run before anything is written.
 */
package com.vellavik.multiplatform.service.dealer

import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.firebase.dealer.FirebaseDealerRepository
import com.vellavik.firebase.dealer.FromServiceDataDao
import com.vellavik.firebase.dealer.SharedFirebaseDealerRepository
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.utils.DeveloperException
import io.github.aakira.napier.Napier
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultSynchronizeDealersUseCase(
    private val dealerRepository: FirebaseDealerRepository = SharedFirebaseDealerRepository,
    private val provideDealerUseCase: ProvideDealerUseCase = SharedProvideDealerUseCase(),
) : SynchronizeDealersUseCase {

    /**
     * The lock belongs to this instance, so only runs through the same object are serialised.
     */
    private val mutex = Mutex()

    override suspend fun synchronize() {
        val firebaseDealerList = dealerRepository.getDealerList(200)
        startSynchronization(firebaseDealerList)
    }

    private suspend fun startSynchronization(firebaseDealerList: List<DealerDao>) {
        // If a synchronization is already running, wait for it to finish and skip this one
        val isSynchronizationRunning = mutex.isLocked
        mutex.withLock {
            if (isSynchronizationRunning) return

            // Records without an accountKey are dropped here, which keeps the assertion in the
            // next block from throwing.
            val firebaseNonTestDealers = firebaseDealerList.filter {
                it.accountKey != null
            }
            Napier.i("[Sync] Starting to synchronize dealers, firebase dealer count: ${firebaseNonTestDealers.size}...", tag = "DealerSync")

            // API calls run one by one. For example, 3 keyed dealers with one 404 give 2 pairs,
            // and the missing dealer keeps its old service data.
            val firebaseDealerWithFreshDealer: List<Pair<DealerDao, Dealer>> = firebaseNonTestDealers.mapNotNull { firebaseDealer ->
                val accountKey = firebaseDealer.accountKey ?: throw DeveloperException.DoubleBangAssertion("")
                val freshDealer = getFreshDealerWithFallback(accountKey)
                if (freshDealer != null) {
                    firebaseDealer to freshDealer
                } else {
                    null
                }
            }
            Napier.i("[Sync] Synchronizing with fresh dealers, count: ${firebaseDealerWithFreshDealer.size}", tag = "DealerSync")

            val updatedFirebaseDealers = firebaseDealerWithFreshDealer.map { entry ->
                updateFirebaseDealerWithFreshDealer(entry.first, entry.second)
            }

            dealerRepository.updateDealers(updatedFirebaseDealers)
            Napier.i("[Sync] Synchronization finished!", tag = "DealerSync")
        }
    }

    private fun updateFirebaseDealerWithFreshDealer(
        firebaseDealer: DealerDao,
        freshDealer: Dealer,
    ): DealerDao {
        // Mutates the given record and returns that same object, replacing fromServiceData as a
        // whole rather than field by field.
        return firebaseDealer.apply {
            fromServiceData = FromServiceDataDao(
                city1 = freshDealer.city,
                country = freshDealer.country,
                fax = freshDealer.faxNumber,
                location = freshDealer.location,
                mail = freshDealer.email,
                name1 = freshDealer.name1,
                name2 = freshDealer.name2,
                phone = freshDealer.phoneNumber,
                postalCode = freshDealer.postalCode,
                region = freshDealer.region,
                regionKey = freshDealer.regionKey,
                streetAndHouseNumber = freshDealer.streetAndHouseNumber,
                websiteURL = freshDealer.websiteUrl,
            )
        }
    }

    /**
     * Returns null only for HTTP 404; every other VellavikApiException is rethrown and ends the
     * whole synchronization.
     */
    private suspend fun getFreshDealerWithFallback(accountKey: String): Dealer? {
        val freshDealer: Dealer?
        try {
            // listOf("*") equals DEALER_PARAMETER_COUNTRY_KEYS_ALL. Exceptions other than
            // VellavikApiException are not caught and leave synchronize.
            freshDealer = provideDealerUseCase.getFreshDealerById(
                accountKey,
                listOf("*"),
                DEALER_PARAMETER_USE_CASE_SEARCH
            )
        } catch (vellavikApiException: VellavikApiException) {
            if (vellavikApiException.statusCode == HttpStatusCode.NotFound.value) {
                return null
            } else {
                throw vellavikApiException
            }
        }
        return freshDealer
    }

}
