/*
 * Reads one dealer by id from the Firebase dealers-from-machines repository and converts the
 * stored record into a Dealer.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.dealer.FirebaseDealerFromMachinesRepository
import com.vellavik.firebase.dealer.SharedFirebaseDealerFromMachinesRepository
import com.vellavik.multiplatform.service.dealer.Dealer

/**
 * Provide dealers from my machines list.
 */
internal class DefaultProvideDealersFromMachinesUseCase(
  private val dealerFromMachinesRepository: FirebaseDealerFromMachinesRepository = SharedFirebaseDealerFromMachinesRepository
) : ProvideDealersFromMachinesUseCase {

  /**
   * Nothing here catches errors, so any exception from the repository read reaches the caller. The
   * annotation declares InvalidDealerFromMachine to Java callers.
   */
  @Throws(FirebaseException.InvalidDealerFromMachine::class)
  override suspend fun getDealersFromMachines(dealerId: String): Dealer {
    return Dealer(dealerFromMachinesRepository.getDealer(dealerId))
  }
}
