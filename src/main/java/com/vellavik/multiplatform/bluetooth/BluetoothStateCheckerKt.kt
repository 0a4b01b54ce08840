/*
 * Turns the callback-based observe into a Flow that registers per collection and cancels on close.
 */
@file:JvmName("BluetoothStateCheckerKt")

package com.vellavik.multiplatform.bluetooth

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun BluetoothStateChecker.observeAsFlow(): Flow<Boolean> = callbackFlow {
    // The result of trySend is ignored, so an update is dropped if the buffer is full.
    val cancelable = observe { isEnabled -> trySend(isEnabled) }
    awaitClose { cancelable.cancel() }
}
