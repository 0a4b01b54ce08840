/*
 * Extension helpers on Subject: replacing its value from the current one, and running a block that
 * turns FMP read failures into null.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.mvvm.Subject

/**
 * Replaces the value with the transform of it; the transform may suspend (the function is inlined).
 */
inline fun <T : Any> Subject<T>.update(transform: (T) -> T) {
    value = transform(value)
}

/**
 * As [update], with the value as receiver.
 */
inline fun <T : Any> Subject<T>.updateValue(transform: T.() -> T) {
    value = value.transform()
}

/**
 * Runs the block; an FMP failure is logged and gives null.
 */
inline fun <R> Subject<*>.safeRun(block: () -> R): R? = try {
    // Only FmpException is caught; any other exception propagates to the caller.
    block()
} catch (e: FmpException) {
    SharedLogger.w("Error while reading: $e")
    null
}
