/*
 * Public entry point that delegates every call to DefaultAddDealersFromMachinesUseCase.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

class SharedAddDealersFromMachinesUseCase
  : AddDealersFromMachinesUseCase by DefaultAddDealersFromMachinesUseCase()
