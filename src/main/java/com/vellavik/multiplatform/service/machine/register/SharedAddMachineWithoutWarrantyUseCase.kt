package com.vellavik.multiplatform.service.machine.register

/**
 * Public class that forwards every call to a DefaultAddMachineWithoutWarrantyUseCase created at
 * construction.
 */
class SharedAddMachineWithoutWarrantyUseCase : AddMachineWithoutWarrantyUseCase by DefaultAddMachineWithoutWarrantyUseCase()
