/*
 * Fetches the LogDataChargers of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogDataChargers
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LogDataChargers of the device at the address: the request carries an empty log_data_chargers, which the
 * response fills.
 */
class ReadLogDataChargersV2(private val address: FmpAddress) : FmpReader<LogDataChargers, FmpMessenger> {
    /**
     * Each call builds a new request from App to the address; LogDataChargers::class names the
     * payload type the answer is decoded as.
     */
    override suspend fun read(messenger: FmpMessenger): LogDataChargers =
        messenger.request(FmpRequest.of(address) { copy(log_data_chargers = LogDataChargers()) }, LogDataChargers::class)
}
