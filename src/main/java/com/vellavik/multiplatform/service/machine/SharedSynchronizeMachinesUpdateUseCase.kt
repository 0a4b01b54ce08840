/*
 * Implements SynchronizeMachinesUpdateUseCase by forwarding calls to its own
 * DefaultSynchronizeMachinesUpdateUseCase instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedSynchronizeMachinesUpdateUseCase : SynchronizeMachinesUpdateUseCase by DefaultSynchronizeMachinesUpdateUseCase()
