/*
 * Implements SynchronizeMachinesUseCase by forwarding every call to its own
 * DefaultSynchronizeMachinesUseCase instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedSynchronizeMachinesUseCase : SynchronizeMachinesUseCase by DefaultSynchronizeMachinesUseCase()
