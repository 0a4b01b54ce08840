/*
 * Declares a single suspending synchronization entry point that takes no arguments and must run
 * inside a coroutine.
 */
package com.vellavik.multiplatform.service.machine

interface SynchronizeMachinesUseCase {

    suspend fun synchronizeMachines()

}
