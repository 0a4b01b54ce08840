package com.vellavik.apps.frameworks.services.network

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Utility class for schedulers that shall be used by Vellavik apps.
 */
object VellavikSchedulers {

    private const val CORE_POOL_SIZE = 5
    private const val MAXIMUM_POOL_SIZE = 5
    private const val KEEP_ALIVE_MINUTES = 1L

    /**
     * @return Vellavik scheduler for network operations.
     */
    fun network(): Scheduler {
        // Each call builds a new pool of five threads, so callers should reuse the returned
        // scheduler. The unbounded queue means the pool never grows past core size and extra tasks
        // wait.
        return Schedulers.from(
            ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_MINUTES,
                TimeUnit.MINUTES,
                LinkedBlockingQueue()
            )
        )
    }
}
