package com.vellavik.multiplatform.utils.concurrency

/** Concurrent make value synchronized in between threads */
internal fun <T : Any> concurrent(initialValue: T) = ConcurrentValue(initialValue)
