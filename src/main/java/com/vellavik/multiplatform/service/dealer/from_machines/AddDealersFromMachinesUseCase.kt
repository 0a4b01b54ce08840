/*
 * Contract for saving a list of dealers, given by id.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

interface AddDealersFromMachinesUseCase {
  suspend fun addDealersFromMachines(dealerIdList: List<String>)
}
