/*
 * One request, one typed answer: read builds the request for the address, and the messenger
 * returns the part of the response that matches the class given.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogPower
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LogPower of the device at the address: the request carries an empty log_power, which the
 * response fills.
 */
class ReadLogPowerV2(private val address: FmpAddress) : FmpReader<LogPower, FmpMessenger> {
    /**
     * Nothing is kept between calls, so every read sends a new request.
     */
    override suspend fun read(messenger: FmpMessenger): LogPower =
        messenger.request(FmpRequest.of(address) { copy(log_power = LogPower()) }, LogPower::class)
}
