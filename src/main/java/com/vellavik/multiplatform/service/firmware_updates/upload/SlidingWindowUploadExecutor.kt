/*
 * Uploads a firmware image stream to a device as 200-byte fragments, keeping up to bufferSize
 * write requests in flight and emitting each chunk on the returned flow, in offset order, once the
 * device's reported offset has passed it. execute runs a loop gated by requestMutex:
 * prepareNextChunk reads or replays a chunk, slidingRequestFlow issues the write with retries and
 * exposes its result as a flow, and trySendAsync orders acknowledgements through
 * responseContinuationFlow. When a response offset does not pass the smallest pending chunk,
 * retransmit rewinds nextOffset, cancels in-flight jobs and later chunks are replayed from
 * cacheSet. sendingSet, cacheSet, ongoingJobs and both offsets are shared by concurrent
 * coroutines.
 */
package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.fmpprotobuf.scheme.FwUpdateFragment
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.write.FmpWriteCommand
import com.vellavik.multiplatform.service.firmware_updates.manifest.FirmwareUpdateManifest
import com.vellavik.multiplatform.utils.concurrency.concurrent
import com.vellavik.multiplatform.utils.file.ByteStream
import io.ktor.util.collections.ConcurrentSet
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

internal class SlidingWindowUploadExecutor(
    private val inputStream: ByteStream,
    private val messenger: FmpMessenger,
    private val image: FirmwareUpdateManifest.Image.WithStream,
    private val bufferSize: Int
) {
    /**
     * Every request job launched by slidingRequestFlow is emitted here, and each flow returned by
     * slidingRequestFlow joins these jobs while it is collected.
     */
    private val requestJobFlow = MutableSharedFlow<Job>(
        replay = 0,
        extraBufferCapacity = 0
    )
    /**
     * Request coroutines run in this scope, not in the collector's scope, so they are not
     * cancelled by the returned flow closing.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Jobs started for non-first chunks, cancelled as a group on failure, on completion and on
     * retransmission.
     */
    private val ongoingJobs: MutableSet<Job> = ConcurrentSet()
    /**
     * Chunks sent but not yet acknowledged in order; its size is compared against bufferSize to
     * limit the window, and its smallest offset decides which response may complete next.
     */
    private val sendingSet: MutableSet<DataChunk> = ConcurrentSet()
    /**
     * Holds a copy of every chunk read from the stream, marked retransmitted, so a rewind can
     * resend data the iterator has already passed.
     */
    private val cacheSet: MutableSet<DataChunk> = ConcurrentSet()
    /**
     * Held while a chunk is prepared and sent; released by a completed first-in-line request, a
     * finished job, a free window slot or a retransmission.
     */
    private val requestMutex: Mutex = Mutex()

    /**
     * replay = 1 lets a waiter in trySendAsync see a Success emitted just before it subscribed,
     * but only the most recent one.
     */
    private val responseContinuationFlow = MutableSharedFlow<DefaultUploadDataUseCase.ResponseContinuation>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * Offset of the next chunk to prepare; rewound by retransmit.
     */
    private var nextOffset by concurrent(0)
        private set
    /**
     * Last offset the device confirmed in order; the retransmission flag stays true from a rewind
     * until the next in-order success.
     */
    private var lastSuccessfulOffset: Offset by concurrent(Offset(0, false))
        private set

    fun execute(): Flow<DataChunk> {
        // A collector joins these jobs one at a time, so with replay = bufferSize - 1 an emit
        // waits once that many jobs are queued behind the one being joined.
        val jobFlow = MutableSharedFlow<Job>(
            replay = bufferSize - 1,
            extraBufferCapacity = 0
        )
        val availableStreamSize: Long = inputStream.size()

        return callbackFlow {
            jobFlow.onEach { job -> job.join() }.launchIn(this)
            val slidingWindowIterator = inputStream.chunked(200).iterator()

            // The loop ends only when a confirmed response offset equals the stream size, for
            // example 450 for a 450-byte image.
            while (lastSuccessfulOffset.offset.toLong() != availableStreamSize) {
                requestMutex.lock()

                // continue leaves the mutex held, so the next lock() waits until an in-flight job
                // or retransmit releases it.
                if (!slidingWindowIterator.hasNext() && cacheSet.none { it.offset == nextOffset }) {
                    continue
                }

                // The first chunk and the first chunk after a rewind are sent and awaited inline
                // before any concurrent sends start.
                val isFirstInLine: Boolean = nextOffset == 0 || lastSuccessfulOffset.retransmission
                val currentDataChunk = prepareNextChunk(slidingWindowIterator)

                if (isFirstInLine) {
                    val responseOffset =
                        slidingRequestFlow(messenger, currentDataChunk, image.targetAddress, null).first()

                    trySendAsync(this, responseOffset, currentDataChunk)
                    if (lastSuccessfulOffset.offset.toLong() == availableStreamSize) {
                        close()
                    }
                    tryUnlock(requestMutex)
                } else {
                    val job = launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                        try {
                            // If a retransmission began after this chunk was prepared, the send is
                            // skipped.
                            if (!lastSuccessfulOffset.retransmission) {
                                val responseOffset = slidingRequestFlow(
                                    messenger,
                                    currentDataChunk,
                                    image.targetAddress,
                                    this@callbackFlow,
                                ).first()

                                trySendAsync(this@callbackFlow, responseOffset, currentDataChunk)
                            }
                        } catch (ex: NoSuchElementException) {
                        } catch (ex: CancellationException) {
                        } catch (throwable: Throwable) {
                            this@callbackFlow.close(throwable)

                            ongoingJobs.forEach { it.cancel() }
                            ongoingJobs.clear()
                        } finally {
                            tryUnlock(requestMutex)

                            if (lastSuccessfulOffset.offset.toLong() == availableStreamSize) {
                                this@callbackFlow.close()

                                ongoingJobs.forEach { it.cancel() }
                                ongoingJobs.clear()
                            }
                        }
                    }

                    ongoingJobs.add(job)
                    jobFlow.emit(job)

                    // Here SharedFlow implicitly suspends until at least one job complete.
                    // In other words, only if buffer drops below zero being ready to accept
                    // more chunks
                    if (sendingSet.size < bufferSize) {
                        tryUnlock(requestMutex)
                    }
                }
            }

            // Keeps the producer open until the loop or a job closes it, normally or with an
            // error.
            awaitClose { }
        }
    }

    private fun prepareNextChunk(streamIterator: Iterator<ByteArray>): DataChunk {
        // A cached copy at nextOffset wins over the stream, so after a rewind the same bytes are
        // resent; otherwise the next stream chunk is read and a copy is cached.
        val dataChunk: DataChunk =
            cacheSet.find { it.offset == nextOffset }
                ?: streamIterator.next()
                    .let { chunk ->
                        DataChunk(
                            offset = nextOffset,
                            size = chunk.size,
                            data = chunk
                        )
                    }
                    .also { cacheSet.add(it.copy(retransmitted = true)) }

        // The offset advances by a fixed 200 even for a shorter last chunk: chunks of a 450-byte
        // stream sit at 0, 200 and 400, then nextOffset becomes 600.
        nextOffset += 200
        sendingSet.add(dataChunk)

        return dataChunk
    }

    private suspend fun trySendAsync(
        producerScope: ProducerScope<DataChunk>,
        responseOffset: Int,
        sendDataChunk: DataChunk
    ) {
        try {
            // An empty set means a rewind cleared the pending chunks, so this response is ignored.
            val smallestInLine: DataChunk =
                try {
                    sendingSet.findSmallest()
                } catch (throwable: Throwable) {
                    return
                }

            // Only the smallest pending chunk may complete; later chunks wait for their
            // predecessors.
            if (smallestInLine.offset == sendDataChunk.offset) {
                // Retransmission is here!
                if (smallestInLine.offset >= responseOffset) {
                    retransmit(responseOffset)
                } else {
                    lastSuccessfulOffset = Offset(responseOffset, false)
                    sendingSet.remove(sendDataChunk)
                    // Suspends until the collector takes the chunk, keeping emission in offset
                    // order.
                    producerScope.send(sendDataChunk)

                    responseContinuationFlow.emit(
                        DefaultUploadDataUseCase.ResponseContinuation.Success(responseOffset)
                    )
                }
            } else {
                // Waits for the preceding chunk's success, whose offset equals this chunk's start:
                // chunk 200 waits for Success(200) from chunk 0.
                responseContinuationFlow.filter {
                    (it as? DefaultUploadDataUseCase.ResponseContinuation.Success)?.offset == sendDataChunk.offset
                }.first()

                val smallestRemaining: DataChunk =
                    try {
                        sendingSet.findSmallest()
                    } catch (throwable: Throwable) {
                        return
                    }

                // Drops a smaller leftover entry so this chunk can become the smallest before the
                // check repeats.
                if (smallestRemaining.offset < sendDataChunk.offset) {
                    sendingSet.remove(smallestRemaining)
                }

                trySendAsync(producerScope, responseOffset, sendDataChunk)
            }
        } catch (e: Exception) {
            SharedLogger.w("Unexpected data chunk failure", throwable = e)
        }
    }

    private fun retransmit(responseOffset: Int) {
        val message = "A retransmission happened for $responseOffset"
        SharedLogger.e(message)

        // Rewinding makes prepareNextChunk take the chunk at this offset from cacheSet.
        nextOffset = responseOffset
        lastSuccessfulOffset = lastSuccessfulOffset.copy(retransmission = true)

        // Cancelling all ongoing jobs.
        ongoingJobs.forEach { job -> job.cancel() }
        ongoingJobs.clear()

        // Unlocking inhibited requests to perform again.
        tryUnlock(requestMutex)

        // Clearing to avoid further requests processing
        sendingSet.clear()
    }

    /**
     * Linear scan for the lowest offset; on ties the later element wins, and an empty set throws,
     * which callers treat as "nothing pending".
     */
    private fun Set<DataChunk>.findSmallest(): DataChunk {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        } else {
            var element = iterator.next()
            while (iterator.hasNext()) {
                val nextOffset = iterator.next()

                if (element.offset >= nextOffset.offset) {
                    element = nextOffset
                }
            }

            return element
        }
    }

    private fun tryUnlock(mutex: Mutex) {
        // Mutex.unlock throws when the mutex is not locked, so several release paths can call this
        // without checking state.
        runCatching { mutex.unlock() }
    }

    private fun slidingRequestFlow(
        messenger: FmpMessenger,
        dataChunk: DataChunk,
        address: FmpAddress,
        channel: SendChannel<*>?,
    ): Flow<Int> {
        val observer = EventResultObserver()

        requestJobFlow.tryEmit(
            scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                try {
                    val responseOffset = createFragmentRequest(
                        messenger,
                        address,
                        dataChunk,
                        0
                    ).offset
                    // If the listener is not registered yet, the observer keeps this event. It
                    // keeps an unseen Result, so the Close sent in finally does not replace
                    // it.
                    observer.sendEvent(Event.Result(responseOffset))
                } catch (ex: NoSuchElementException) {
                } catch (ex: CancellationException) {
                } catch (throwable: Throwable) {
                    SharedLogger.e("Unexpected firmware update failure during upload", throwable)

                    // With a null channel, as for first-in-line chunks, the failure is only
                    // logged, and the caller's first() sees an empty flow.
                    channel?.close(throwable)

                    ongoingJobs.forEach { it.cancel() }
                    ongoingJobs.clear()
                } finally {
                    // Always sends Close, so a listener that got no Result ends its flow and
                    // first() throws NoSuchElementException.
                    observer.sendEvent(Event.Close())
                }
            }
        )

        return callbackFlow {
            requestJobFlow
                .onEach { job -> job.join() }
                .launchIn(this)

            // Result gives the flow its single value for first(); Close completes it, normally
            // when the cause is null.
            val listener = { event: Event ->
                when (event) {
                    is Event.Result<*> -> trySend(event.result as Int)

                    is Event.Close -> close(event.cause)
                }

                Unit
            }

            observer.register(listener)
            awaitClose { observer.unregister() }
        }
    }

    /**
     * Tries the write up to three times: retried 0 and 1 each wait 100 ms before another attempt,
     * and the failure at retried 2 is rethrown.
     */
    private suspend fun createFragmentRequest(
        messenger: FmpMessenger,
        address: FmpAddress,
        dataChunk: DataChunk,
        retried: Int
    ): FwUpdateFragment =
        try {
            messenger.write(
                FmpWriteCommand.FmpFirmwareUpdateFragment(
                    address,
                    dataChunk.offset,
                    dataChunk.data
                )
            )
        } catch (throwable: Throwable) {
            if (retried == 2) {
                throw throwable
            } else {
                delay(100)
                createFragmentRequest(messenger, address, dataChunk, retried + 1)
            }
        }

    private interface Event {

        class Result<T>(val result: T) : Event
        class Close(val cause: Throwable? = null) : Event
    }

    /**
     * Bridges the request job and the flow's listener: one event sent before registration is kept
     * and replayed by register.
     */
    private class EventResultObserver {
        private var delayedEvent: Event? = null
        private var listener: ((Event) -> Unit)? = null

        fun register(listener: (Event) -> Unit) {
            this.listener = listener
            delayedEvent?.also(listener)
        }

        fun unregister() {
            this.listener = null
        }

        fun sendEvent(event: Event) {
            listener.let {
                if (null == it) {
                    // A buffered Result is never replaced, so the later Close cannot discard it.
                    if (delayedEvent !is Event.Result<*>) delayedEvent = event
                } else {
                    it?.invoke(event)
                }
            }
        }
    }

    /**
     * Offset pairs the confirmed position with whether a rewind is in progress.
     */
    private data class Offset(val offset: Int, val retransmission: Boolean)
}
