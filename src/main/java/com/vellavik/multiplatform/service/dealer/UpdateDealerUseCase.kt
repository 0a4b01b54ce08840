/*
 * Contract for adding a dealer and deleting one by id.
 */
package com.vellavik.multiplatform.service.dealer

interface UpdateDealerUseCase {

    @Throws(RuntimeException::class)
    suspend fun add(dealer: Dealer)

    @Throws(RuntimeException::class)
    suspend fun delete(dealerId: String)

}
