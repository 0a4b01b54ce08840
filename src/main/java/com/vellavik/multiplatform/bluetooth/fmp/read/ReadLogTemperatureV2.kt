/*
 * One request, one typed answer: read builds the request for the address, and
 * LogTemperature::class tells the messenger which message of the response to return.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogTemperature
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LogTemperature of the device at the address: the request carries an empty log_temperature, which the
 * response fills.
 */
class ReadLogTemperatureV2(private val address: FmpAddress) : FmpReader<LogTemperature, FmpMessenger> {
    /**
     * Each call sends a new request, and no result is kept between calls.
     */
    override suspend fun read(messenger: FmpMessenger): LogTemperature =
        messenger.request(FmpRequest.of(address) { copy(log_temperature = LogTemperature()) }, LogTemperature::class)
}
