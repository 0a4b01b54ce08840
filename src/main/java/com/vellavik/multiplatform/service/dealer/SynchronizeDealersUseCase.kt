/*
 * Contract for one dealer synchronization pass, which may throw RuntimeException.
 */
package com.vellavik.multiplatform.service.dealer

interface SynchronizeDealersUseCase {
    @Throws(RuntimeException::class)
    suspend fun synchronize()
}
