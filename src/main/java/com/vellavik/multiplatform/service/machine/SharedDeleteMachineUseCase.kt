/*
 * Implements DeleteMachineUseCase by forwarding every call to its own DefaultDeleteMachineUseCase
 * instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedDeleteMachineUseCase : DeleteMachineUseCase by DefaultDeleteMachineUseCase()
