/*
 * Public ProvideDealerUseCase that forwards every call unchanged to a DefaultProvideDealerUseCase.
 * It returns the delegate's results and lets its exceptions through without catching or wrapping
 * them.
 */
package com.vellavik.multiplatform.service.dealer

import com.vellavik.multiplatform.utils.NativeFlow

class SharedProvideDealerUseCase : ProvideDealerUseCase {
    /**
     * Each instance creates its own delegate on construction.
     */
    private val delegate = DefaultProvideDealerUseCase()

    override suspend fun getDealerList(countryKeys: List<String>): List<Dealer> {
        return delegate.getDealerList(countryKeys)
    }

    override fun observeDealerList(): NativeFlow<List<Dealer>> {
        return delegate.observeDealerList()
    }

    override suspend fun getDealerById(dealerId: String): Dealer {
        return delegate.getDealerById(dealerId)
    }

    override suspend fun getFreshDealerById(
        dealerId: String,
        countryKeys: List<String>,
        useCase: String
    ): Dealer {
        // Propagates exceptions from the delegate; the synchronizer relies on a
        // VellavikApiException with a 404 status for dealers that are missing.
        return delegate.getFreshDealerById(dealerId, countryKeys, useCase)
    }

    override suspend fun searchDealers(
        query: String,
        countryKeys: List<String>,
        numberOfResults: Int,
        useCase: String,
    ): List<Dealer> {
        // Arguments go through in the same order, and numberOfResults and query are not checked
        // here.
        return delegate.searchDealers(query, countryKeys, numberOfResults, useCase)
    }

    override suspend fun getDealerListFromIdList(
        dealerIdList: List<String>,
        useCase: String,
    ): List<Dealer> {
        // The id list and use case reach the delegate as given, including an empty list.
        return delegate.getDealerListFromIdList(dealerIdList, useCase)
    }
}
