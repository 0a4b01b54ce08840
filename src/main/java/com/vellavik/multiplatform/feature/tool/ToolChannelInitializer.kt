/*
 * A bridge from features to a platform's tool connections. initialize takes callbacks and returns
 * a closer, and initializeAsFlow wraps that into a cold Flow with one connection per collection.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Opens tool channels; the platform's Bluetooth layer implements it and hands it to the features.
 */
interface ToolChannelInitializer {
    /**
     * Connects to the tool of [machineKey] (or hands out an open channel, if [acceptCachedToolChannels]).
     * [onToolChannel] receives each channel opened (a reconnect opens a new one), [onError] the failure
     * that ends the connection. The returned function closes it.
     */
    fun initialize(
        machineKey: MachineKey,
        acceptCachedToolChannels: Boolean,
        onToolChannel: (ToolChannel) -> Unit,
        onError: (Throwable) -> Unit,
    ): () -> Unit

    /**
     * Whether a connection to the tool of [machineKey] can be opened right away.
     */
    fun isConnectionReady(machineKey: MachineKey): Boolean
}

/**
 * The channels of [ToolChannelInitializer.initialize] as a flow; collecting it connects, and
 * cancelling it closes the connection.
 */
fun ToolChannelInitializer.initializeAsFlow(
    machineKey: MachineKey,
    acceptCachedToolChannels: Boolean,
): Flow<ToolChannel> = callbackFlow {
    // trySend does not suspend, so the plain onToolChannel callback can call it. In onError,
    // close(it) closes the flow's channel with the failure, so the collector receives it as an
    // exception.
    val close = initialize(
        machineKey = machineKey,
        acceptCachedToolChannels = acceptCachedToolChannels,
        onToolChannel = { trySend(it) },
        onError = { close(it) },
    )
    // awaitClose keeps the producer running until the collector cancels or the channel is closed,
    // then calls the function that initialize returned.
    awaitClose { close() }
}
