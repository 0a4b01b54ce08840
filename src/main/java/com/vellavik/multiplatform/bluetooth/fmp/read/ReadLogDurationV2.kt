/*
 * Fetches the LogDuration of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LogDuration of the device at the address: the request carries an empty log_duration, which the
 * response fills.
 */
class ReadLogDurationV2(private val address: FmpAddress) : FmpReader<LogDuration, FmpMessenger> {
    /**
     * Every call sends its own request from App; LogDuration::class selects the payload type
     * decoded from the reply.
     */
    override suspend fun read(messenger: FmpMessenger): LogDuration =
        messenger.request(FmpRequest.of(address) { copy(log_duration = LogDuration()) }, LogDuration::class)
}
