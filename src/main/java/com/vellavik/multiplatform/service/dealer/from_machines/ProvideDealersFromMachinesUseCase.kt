/*
 * Contract for reading one dealer by id, declared as able to throw.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

import com.vellavik.multiplatform.service.dealer.Dealer

interface ProvideDealersFromMachinesUseCase {
  @Throws(Exception::class)
  suspend fun getDealersFromMachines(dealerId: String): Dealer
}
