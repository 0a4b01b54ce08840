/*
 * Turns the callback provider into a Flow: each collection registers one observer and forwards
 * results through a per-device throttle keyed by MAC address. When the collector stops, it cancels
 * the registration. The interval is read from the shared setting on every result, so a change
 * applies to flows already running.
 */
@file:JvmName("BleScanResultProviderKt")

package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.utils.TimeProvider

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun BleScanResultProvider.observeAsFlow(): Flow<BleScanResult> = callbackFlow {
    // Local to each collection, so separate collectors throttle independently.
    val lastUpdateTimes = mutableMapOf<String, Long>()
    val cancelable = observe { scanResult ->
        throttle(scanResult, lastUpdateTimes) { trySend(it) }
    }
    // Keeps the flow open until it is cancelled, then stops the underlying observation.
    awaitClose { cancelable.cancel() }
}

// DFU advertisements are always passed through, others at most once per throttle interval per device.
private fun throttle(
    scanResult: BleScanResult,
    lastUpdateTimes: MutableMap<String, Long>,
    action: (BleScanResult) -> Unit
) {
    // A device seen for the first time falls back to 0, so it passes once the clock exceeds the
    // interval.
    val lastUpdateMs = lastUpdateTimes[scanResult.macAddress] ?: 0L
    val currentMs = TimeProvider.currentMs
    // With High (2500 ms) and a last send at 8000 ms, a result at 10000 ms is dropped (2000 is not
    // above 2500), and so is one at exactly 10500; one at 10600 passes.
    if (currentMs - lastUpdateMs > BleScanResultProvider.throttle.throttleMs
        || scanResult.manufacturerSpecificDataEncoding == ManufacturerSpecificDataEncoding.DfuV1
        || scanResult.manufacturerSpecificDataEncoding == ManufacturerSpecificDataEncoding.DfuV2
    ) {
        action(scanResult)
        // Only forwarded results reset the timer, so dropped ones don't extend the wait.
        lastUpdateTimes[scanResult.macAddress] = currentMs
    }
}
