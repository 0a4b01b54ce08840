/*
 * Turns dealer ids into dealers and writes them to the Firebase dealers-from-machines repository
 * in one batch. The provide-dealer use case looks up the ids, each result is wrapped in a
 * DealerDao, and the whole list goes to addDealerList.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

import com.vellavik.firebase.dealer.FirebaseDealerFromMachinesRepository
import com.vellavik.firebase.dealer.SharedFirebaseDealerFromMachinesRepository
import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.multiplatform.service.dealer.DealerDao
import com.vellavik.multiplatform.service.dealer.ProvideDealerUseCase
import com.vellavik.multiplatform.service.dealer.SharedProvideDealerUseCase

/**
 * Add dealers from my machines list to Firebase.
 */
internal class DefaultAddDealersFromMachinesUseCase(
  private val dealerFromMachinesRepository: FirebaseDealerFromMachinesRepository = SharedFirebaseDealerFromMachinesRepository,
  private val provideDealerUseCase: ProvideDealerUseCase = SharedProvideDealerUseCase()
) : AddDealersFromMachinesUseCase {
  override suspend fun addDealersFromMachines(dealerIdList: List<String>) {
    // The lookup is tagged with the fixed source "MYMACHINES". The stored list is not returned to
    // the caller.
    provideDealerUseCase.getDealerListFromIdList(dealerIdList, "MYMACHINES")
      .map { DealerDao(it) }
      .also { dealerFromMachinesRepository.addDealerList(it) }
  }
}
