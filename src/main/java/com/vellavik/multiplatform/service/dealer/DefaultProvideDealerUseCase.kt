/*
 * Turns dealer data into Dealer objects from two sources: a network API for lists, searches and
 * fresh single lookups, and a Firebase repository for stored lookups and a live stream. Every
 * method wraps raw results with a Dealer constructor, and nothing is kept between calls.
 */
package com.vellavik.multiplatform.service.dealer

import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.dealer.FirebaseDealerRepository
import com.vellavik.firebase.dealer.SharedFirebaseDealerRepository
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.network.PlainDealerApi
import com.vellavik.multiplatform.network.SharedPlainDealerApi
import com.vellavik.multiplatform.utils.NativeFlow

import kotlinx.coroutines.flow.map

/**
 * Default implementation of [ProvideDealerUseCase] interface
 */
class DefaultProvideDealerUseCase(
    private val api: PlainDealerApi = SharedPlainDealerApi,
    private val dealerRepository: FirebaseDealerRepository = SharedFirebaseDealerRepository,
) : ProvideDealerUseCase {
    override suspend fun getDealerList(countryKeys: List<String>) = api.getDealers(countryKeys).dealerList.map { Dealer(it) }

    /**
     * Each emitted list is converted element by element before being wrapped in NativeFlow.
     */
    override fun observeDealerList(): NativeFlow<List<Dealer>> = NativeFlow(dealerRepository.observeDealerList().map { it.map(::Dealer) })

    @Throws(FirebaseException.ConversionException::class, FirebaseException.EmptyDataException::class)
    override suspend fun getDealerById(dealerId: String) = Dealer(dealerRepository.getDealer(dealerId))

    /**
     * The requested ID is handed to Dealer together with the API response.
     */
    override suspend fun getFreshDealerById(dealerId: String, countryKeys: List<String>, useCase: String) = Dealer(api.getDealerById(dealerId, countryKeys, useCase), dealerId)

    override suspend fun getDealerListFromIdList(dealerIdList: List<String>, useCase: String) =
        dealerIdList.map {
            runCatching {
                // Uses the all-countries key list rather than one supplied by the caller.
                getFreshDealerById(it, DEALER_PARAMETER_COUNTRY_KEYS_ALL, useCase)
            }.getOrElse { t ->
                SharedLogger.e("Error trying to get dealer by ID: $it", t)
                // Empty dealer without account key, dropped by the filter below
                Dealer()
            }
        }.filter { it.accountKey != null }

    override suspend fun searchDealers(query: String, countryKeys: List<String>, numberOfResults: Int, useCase: String) =
        api.searchDealers(query, countryKeys, numberOfResults, useCase).dealerList.map { Dealer(it) }
}
