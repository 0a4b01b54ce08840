/*
 * Pairs one batch of log entries with the index to read next; getFirst maps only the first entry.
 */
package com.vellavik.multiplatform.bluetooth.fmp.log_entry

import com.vellavik.fmpprotobuf.scheme.LogEntry

data class LogEntryReadout(val logEntryList: List<LogEntry>, val nextReadoutIndex: Int) {

    fun <T> getFirst(getLogEntryType: (LogEntry) -> T?): T? {
        return logEntryList.firstOrNull()?.let {
            getLogEntryType(it)
        }
    }
}
