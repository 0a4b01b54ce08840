/*
 * Public entry point that delegates every call to DefaultProvideDealersFromMachinesUseCase.
 */
package com.vellavik.multiplatform.service.dealer.from_machines

class SharedProvideDealersFromMachinesUseCase
  : ProvideDealersFromMachinesUseCase by DefaultProvideDealersFromMachinesUseCase()
