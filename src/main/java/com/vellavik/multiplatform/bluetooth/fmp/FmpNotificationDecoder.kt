/*
 * Reassembles zero-byte-terminated FMP messages from notification chunks and hands each decoded
 * message to the Listener. onNotificationPart joins each chunk to the buffered unterminated tail
 * under a mutex, splits after every delimiter, keeps any new unterminated tail and drops a chunk
 * identical to the previous one. Each complete message then goes to onEncodedNotification, which
 * decodes it and routes responses, events or failures to the listener. handleFmpEvent filters
 * stale change events by id.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpEvent
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpMessage
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import io.github.aakira.napier.Napier
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FmpNotificationDecoder(
    private val address: String,
    private val listener: Listener,
) {

    private val mutex = Mutex()
    /**
     * Previous chunk's content, used only to drop an immediately repeated identical chunk.
     */
    private var lastPart: ByteArray? = null
    /**
     * Bytes received after the last delimiter; empty when the stream ended on a message boundary.
     */
    private var collectedMsgPart: ByteArray = ByteArray(0)
    /**
     * Starts at 0, so favorite-slot and blade-control change events need an id of at least 1 to
     * pass.
     */
    private var highestEventId: Int = 0

    fun onNotificationPart(part: ByteArray, lastRequestId: () -> Int) {
        FmpConnectionLogger.logReceivedNotificationPart(part)

        // runBlocking holds the calling thread until the mutex is free, so buffer state changes
        // one chunk at a time; decoding runs after the lock is released.
        val encodedNotifications: List<ByteArray>? = runBlocking {
            mutex.withLock {
                if (lastPart?.toList() == part.toList()) {
                    SharedLogger.w { "Duplicate FMP response data received" }
                    return@runBlocking null
                }
                lastPart = part
                // Example: buffered [1,2] plus chunk [3,0,4] splits into [1,2,3,0] and [4]. The
                // filter drops bare delimiters, which are empty messages.
                splitAfter(append(collectedMsgPart, part), MSG_DELIMITER)
                    .filter { !it.contentEquals(MSG_DELIMITER_ARRAY) }
                    .let {
                        // An empty list leaves the buffer unchanged and dispatches nothing.
                        val lastMsgPart = it.lastOrNull() ?: return@let null
                        if (lastMsgPart.last() == MSG_DELIMITER) {
                            collectedMsgPart = ByteArray(0)
                            it
                        } else {
                            // keep the unterminated tail until the next part arrives
                            collectedMsgPart = lastMsgPart
                            it.dropLast(1)
                        }
                    }
            }
        }
        encodedNotifications?.forEach { msgData ->
            onEncodedNotification(msgData, lastRequestId)
        }
    }

    private fun onEncodedNotification(messageData: ByteArray, lastRequestId: () -> Int) {
        try {
            when (val message = FmpMessage.decode(messageData, lastRequestId)) {
                is FmpResponse -> listener.onFmpResponse(message)
                is FmpEvent -> handleFmpEvent(message)
                else -> SharedLogger.w { "[$address] Received not supported FMP message, ignoring it. [$message]" }
            }
        } catch (e: Throwable) {
            // Any throwable, including one from a listener callback, is reported here instead of
            // propagating, so later messages in the batch are still handled.
            listener.onDecodeError(e)
        }
    }

    private fun handleFmpEvent(message: FmpEvent) {
        when (message) {
            is FmpEvent.FavoriteSlotsChange, is FmpEvent.BladeControlChange -> {
                if (message.id > highestEventId) {
                    SharedLogger.i { "FmpEvent received: $message" }
                    highestEventId = message.id
                    listener.onFmpEvent(message)
                } else {
                    SharedLogger.w { "FmpEvent received but id too low and message ignored: ${message.id}" }
                }
            }

            else -> {
                SharedLogger.i { "FmpEvent received: $message" }
                listener.onFmpEvent(message)
            }
        }
    }

    private fun append(current: ByteArray?, other: ByteArray?) = when {
        current == null -> other ?: ByteArray(0)
        other == null -> current
        else -> current + other
    }

    /**
     * Each piece keeps its trailing delimiter; only the final piece can lack one, and no piece is
     * ever empty.
     */
    private fun splitAfter(bytes: ByteArray, delimiter: Byte): List<ByteArray> {
        val parts = mutableListOf<ByteArray>()
        var current = ByteArray(0)
        bytes.forEach {
            current += it
            if (it == delimiter) {
                parts.add(current)
                current = ByteArray(0)
            }
        }
        if (current.isNotEmpty()) parts.add(current)
        return parts.toList()
    }

    interface Listener {
        fun onFmpEvent(event: FmpEvent)
        fun onFmpResponse(response: FmpResponse)
        fun onDecodeError(cause: Throwable)
    }
}
