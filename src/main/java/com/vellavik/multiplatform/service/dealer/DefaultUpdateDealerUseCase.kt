/*
 * Adds and removes Firebase dealers, wrapping a Dealer in a DealerDao before adding and passing
 * the id straight through on delete.
 */
package com.vellavik.multiplatform.service.dealer

import com.vellavik.firebase.dealer.FirebaseDealerRepository
import com.vellavik.firebase.dealer.SharedFirebaseDealerRepository

internal class DefaultUpdateDealerUseCase(
    private val dealerRepository: FirebaseDealerRepository = SharedFirebaseDealerRepository
) : UpdateDealerUseCase {

    override suspend fun add(dealer: Dealer) {
        dealerRepository.addDealer(DealerDao(dealer))
    }

    override suspend fun delete(dealerId: String) {
        dealerRepository.removeDealer(dealerId)
    }
}
