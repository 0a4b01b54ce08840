/*
 * Races suspend blocks and rate-limits flows using select, delay and the shared TimeProvider
 * clock. Racing starts every block at once and lets select take the first result. The throttling
 * operators keep their timing state, such as the next allowed time or the pending value, local to
 * each collection. That state is guarded by a Mutex or kept inside a single select loop. Deferred
 * emissions switch back to the collector's context before emitting downstream.
 */
package com.vellavik.multiplatform.utils.coroutines

import com.vellavik.multiplatform.utils.TimeProvider
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Returns first action that finishes executing and cancel other actions after that
 */
suspend fun <T> awaitAny(vararg actionList: (suspend CoroutineScope.() -> T)): T =
    coroutineScope {
        // Each block starts immediately as a child of this scope, so an exception from any one of
        // them fails the whole call.
        val deferreds = actionList.map { async(block = it) }
        select {
            for (deferred in deferreds) {
                deferred.onAwait {
                    // The losers must be cancelled here, or coroutineScope would keep waiting for
                    // them; cancelling the already finished winner has no effect.
                    deferreds.forEach { it.cancel() }
                    it
                }
            }
        }
    }

suspend fun <T> Flow<T>.takeUntil(timeoutMs: Long): T {
    var collected: T? = null
    val startTimeMs = TimeProvider.currentMs
    try {
        // collectLatest cancels the pending delay when a newer value arrives, so only a value that
        // outlives the deadline is kept: with timeoutMs 1000, a value at 300 ms waits 700 ms, but
        // one arriving at 500 ms replaces it and waits 500 ms.
        collectLatest { t ->
            val l = timeoutMs - (TimeProvider.currentMs - startTimeMs)
            delay(l)
            collected = t
            throw StopCollectingException()
        }
    } catch (e: StopCollectingException) {
    }
    // If the flow completes before any value outlives its delay, collected is still null and this
    // throws.
    return collected!!
}

fun timerFlow(
    period: Duration,
    initialDelay: Duration = Duration.ZERO
) = flow<Long> {
    delay(initialDelay)
    var counter: Long = 0
    while (true) {
        emit(counter++)
        // The wait starts only after emit returns, so the spacing between ticks is period plus the
        // collector's time.
        delay(period)
    }
}

/**
 * Drops items emitted by the flow for the period of time specified; the most recent item will be emitted after the period of time.
 */
fun <T> Flow<T>.throttle(waitMillis: Long): Flow<T> = flow {
    coroutineScope {
        val context = coroutineContext
        val downstream = this@flow

        var nextMillis = 0L
        var delayPost: Deferred<Unit>? = null
        val mutex = Mutex()

        collect { value -> mutex.withLock {
            val currentMs = TimeProvider.currentMs
            // With waitMillis 100, a value at 0 ms is emitted and sets nextMillis to 100; a value
            // at 40 ms is scheduled 60 ms later, and a value at 70 ms cancels that and is
            // scheduled 30 ms later.
            when (nextMillis >= currentMs) {
                true -> {
                    val delayNext = nextMillis
                    delayPost?.cancel()
                    delayPost = async(Dispatchers.Default) {
                        delay(delayNext - currentMs)
                        // An unchanged nextMillis means no immediate emission moved the window
                        // while this one waited.
                        mutex.withLock { if (delayNext == nextMillis) {
                            // No immediate emission happened meanwhile. Emit in the downstream context
                            nextMillis = TimeProvider.currentMs + waitMillis
                            // The deferred runs on Dispatchers.Default, so emission is moved back
                            // to the collecting context.
                            withContext(context) {
                                downstream.emit(value)
                            }
                        } }
                    }
                }
                false -> {
                    nextMillis = currentMs + waitMillis
                    downstream.emit(value)
                    delayPost?.cancel()
                }
            }
        } }
    }
}

/**
 * Samples the observable sequence at each interval, giving you only the most recent items emitted by a
 * observable within the periodic time interval.
 */
fun <T> Flow<T>.throttleLatest(waitMillis: Long): Flow<T> {
    require(waitMillis > 0) { "period should be positive" }
    return channelFlow {
        // Marks that the upstream channel has been closed
        val done = Any()
        // The conflated channel keeps only the newest upstream value.
        val channel = produce(capacity = Channel.CONFLATED) {
            collect { value ->
                send(value)
            }
        }

        val ticker = Ticker(waitMillis)
        var lastValue: Any? = null

        // select is biased for the first action
        while (lastValue !== done) {
            select<Unit> {
                channel.onReceiveCatching {
                    val value = it.getOrNull()
                    // A null result means the channel closed; the last pending value is flushed
                    // and the loop ends.
                    if (value == null) {
                        if (lastValue != null) {
                            @Suppress("UNCHECKED_CAST")
                            send(lastValue as T)
                        }
                        ticker.cancel()
                        lastValue = done
                    } else {
                        lastValue = value
                        if (!ticker.isStarted) ticker.start(this@channelFlow)
                    }
                }
                ticker.ticker.onReceive {
                    // A tick with no new value stops the ticker until the next upstream value
                    // restarts it.
                    if (lastValue != null) {
                        val element = lastValue
                        lastValue = null
                        @Suppress("UNCHECKED_CAST") // only values received from upstream reach here
                        send(element as T)
                    } else {
                        ticker.stop()
                    }
                }
            }
        }
    }
}
