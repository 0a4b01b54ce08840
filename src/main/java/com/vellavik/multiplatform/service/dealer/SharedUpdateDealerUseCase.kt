/*
 * Public UpdateDealerUseCase that forwards add and delete unchanged to its own
 * DefaultUpdateDealerUseCase.
 */
package com.vellavik.multiplatform.service.dealer

class SharedUpdateDealerUseCase : UpdateDealerUseCase {
    private val delegate = DefaultUpdateDealerUseCase()

    override suspend fun add(dealer: Dealer) {
        return delegate.add(dealer)
    }

    override suspend fun delete(dealerId: String) {
        return delegate.delete(dealerId)
    }
}
