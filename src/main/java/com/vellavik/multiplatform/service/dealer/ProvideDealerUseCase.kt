package com.vellavik.multiplatform.service.dealer

import com.vellavik.multiplatform.utils.NativeFlow

interface ProvideDealerUseCase {

    /**
     * Declared so callers from other platforms can catch the RuntimeException these methods may
     * throw.
     */
    @Throws(RuntimeException::class)
    suspend fun getDealerList(countryKeys: List<String>): List<Dealer>

    @Throws(RuntimeException::class)
    fun observeDealerList(): NativeFlow<List<Dealer>>

    @Throws(RuntimeException::class)
    suspend fun getDealerById(dealerId: String): Dealer

    /**
     * Same as [getDealerById] but loads fresh dealer data from Vellavik's API
     * (even though the dealer is already available in Firebase).
     */
    @Throws(RuntimeException::class)
    suspend fun getFreshDealerById(dealerId: String, countryKeys: List<String>, useCase: String): Dealer

    @Throws(RuntimeException::class)
    suspend fun searchDealers(
        query: String,
        countryKeys: List<String>,
        numberOfResults: Int,
        useCase: String,
    ): List<Dealer>

    @Throws(RuntimeException::class)
    suspend fun getDealerListFromIdList(dealerIdList: List<String>, useCase: String): List<Dealer>

}
