/*
 * Implements ProvideMachineUseCase by forwarding every call to its own
 * DefaultProvideMachineUseCase instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedProvideMachineUseCase : ProvideMachineUseCase by DefaultProvideMachineUseCase()
