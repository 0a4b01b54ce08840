/*
 * Fetches a device's LogDataTools over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogDataTools
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LogDataTools of the device at the address: the request carries an empty log_data_tools, which the
 * response fills.
 */
class ReadLogDataToolsV2(private val address: FmpAddress) : FmpReader<LogDataTools, FmpMessenger> {
    /**
     * A new request from App is built per call, and the class argument makes the answer decode as
     * LogDataTools.
     */
    override suspend fun read(messenger: FmpMessenger): LogDataTools =
        messenger.request(FmpRequest.of(address) { copy(log_data_tools = LogDataTools()) }, LogDataTools::class)
}
