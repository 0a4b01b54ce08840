/*
 * Forwards synchronize to its own DefaultSynchronizeDealersUseCase, so its lock is per instance.
 */
package com.vellavik.multiplatform.service.dealer

class SharedSynchronizeDealersUseCase : SynchronizeDealersUseCase {
    private val delegate = DefaultSynchronizeDealersUseCase()

    override suspend fun synchronize() {
        delegate.synchronize()
    }
}
