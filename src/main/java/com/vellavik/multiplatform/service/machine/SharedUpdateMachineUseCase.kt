/*
 * Implements UpdateMachineUseCase by forwarding every call to its own DefaultUpdateMachineUseCase
 * instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedUpdateMachineUseCase : UpdateMachineUseCase by DefaultUpdateMachineUseCase()
