/*
 * Fetches a controller's LogCounter over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the log counters of the controller at the address.
 */
class ReadLogCounterV2(
    private val address: FmpAddress,
    private val fixBlePoweron: Boolean,
) : FmpReader<LogCounter, FmpMessenger> {
    /**
     * The request carries an empty log_counter, which the response fills; each call builds a new
     * request from App, and the answer is decoded as LogCounter.
     */
    override suspend fun read(messenger: FmpMessenger): LogCounter =
        messenger.request(FmpRequest.of(address) { copy(log_counter = LogCounter()) }, LogCounter::class)
}
