/*
 * Publishes Unit ticks through a channel that start replaces with a producer in the given scope,
 * sending one tick at once and then one every delay milliseconds. stop swaps in an idle channel,
 * while cancel leaves the cancelled one in place.
 */
package com.vellavik.multiplatform.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/** Simple timer */
internal class Ticker(private val delay: Long) {

  private var channel: ReceiveChannel<Unit>

  init {
    channel = Channel()
  }

  /**
   * Read this again after start or stop, because both replace the channel it returns.
   */
  val ticker: ReceiveChannel<Unit>
    get() = channel

  var isStarted = false
    private set

  fun start(scope: CoroutineScope) {
    isStarted = true

    channel.cancel()

    channel = scope.produce {
      while (true) {
        send(Unit)
        delay(delay)
      }
    }
  }

  fun stop() {
    isStarted = false

    channel.cancel()
    channel = Channel()
  }

  fun cancel() {
    isStarted = false

    channel.cancel()
  }
}
