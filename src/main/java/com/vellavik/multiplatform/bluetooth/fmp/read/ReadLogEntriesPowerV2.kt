/*
 * Delegates the whole readout to a new ReadLogEntriesV2 on each call. The empty power field in
 * each request selects the power log, and "Power" is the name passed along.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogEntry
import com.vellavik.fmpprotobuf.scheme.LogPower
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.log_entry.LogEntryReadout
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the power log entries of the controller at the address, one request per index from
 * startIndex on.
 */
class ReadLogEntriesPowerV2(
    private val startIndex: Int,
    private val address: FmpAddress,
) : FmpReader<LogEntryReadout, FmpMessenger> {
    /**
     * For an index such as 5, the lambda builds a log_entry request with index 5 and an empty
     * LogPower, sent to the address given at construction.
     */
    override suspend fun read(messenger: FmpMessenger): LogEntryReadout =
        ReadLogEntriesV2(
            getFmpRequest = { index ->
                FmpRequest.of(address) { copy(log_entry = LogEntry(index = UInt32Value(index), power = LogPower())) }
            },
            logEntryName = "Power",
            startIndex = startIndex
        ).read(messenger)
}
