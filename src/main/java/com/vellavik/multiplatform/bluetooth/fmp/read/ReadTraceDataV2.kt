/*
 * One request, one typed answer: read asks the device at the address for its trace data, and the
 * messenger returns the TraceData found in the response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the TraceData of the device at the address: the request carries an empty trace_data, which the
 * response fills.
 */
class ReadTraceDataV2(private val address: FmpAddress) : FmpReader<TraceData, FmpMessenger> {
    /**
     * TraceData::class names the message the messenger returns, and a fresh request goes out on
     * every call.
     */
    override suspend fun read(messenger: FmpMessenger): TraceData =
        messenger.request(FmpRequest.of(address) { copy(trace_data = TraceData()) }, TraceData::class)
}
