/*
 * Declares the dealer lookups and the countryKeys query-parameter name. DefaultPlainDealerApi uses
 * that name to append every country key it is given.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.dealer.DealerSearchResponse

internal const val PARAM_COUNTRY_KEYS = "countryKeys"

interface PlainDealerApi {

    suspend fun getDealers(countryKeys: List<String>): DealerSearchResponse

    /**
     * Returns a single DealerResponse nested in DealerSearchResponse, not a whole search response.
     */
    suspend fun getDealerById(
        dealerId: String,
        countryKeys: List<String>,
        useCase: String,
    ): DealerSearchResponse.DealerResponse

    suspend fun searchDealers(
        query: String,
        countryKeys: List<String>,
        numberOfResults: Int,
        useCase: String,
    ): DealerSearchResponse

}
