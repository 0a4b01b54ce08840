/*
 * Reads log entries one index at a time, starting at startIndex, for at most 500 indices. Each
 * index gets its own single-request flow. Successes add to a shared list and advance a shared
 * index counter. Any exception that handleSuccess or handleError rethrows ends the loop. The
 * result pairs the collected entries with the index to resume from.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogEntry
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.log_entry.LogEntryReadout
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

private const val MAX_LOG_ENTRY_HISTORY_READOUT = 500

class ReadLogEntriesV2(
    private val getFmpRequest: (index: Int) -> FmpRequest,

    // for logging purposes
    private val logEntryName: String,
    private val startIndex: Int
) : FmpReader<LogEntryReadout, FmpMessenger> {
    private val maxReadout = MAX_LOG_ENTRY_HISTORY_READOUT

    /**
     * read never clears this list or resets latestIndex, so a second read on the same instance
     * continues from the values left by the first.
     */
    private val combinedLogEntryList = ArrayList<LogEntry>()

    private var latestIndex: Int = startIndex

    override suspend fun read(messenger: FmpMessenger): LogEntryReadout {
        try {
            val endIndex = startIndex + maxReadout
            val allFlows = createFlowList(endIndex = endIndex, messenger = messenger)
            // onEach sits upstream of catch, so an exception thrown in handleSuccess also reaches
            // handleError. A swallowed error leaves the flow empty, and the next index is tried. A
            // rethrown error escapes forEach and is caught below.
            allFlows
                .forEach { flow ->
                    flow
                        .onEach(::handleSuccess)
                        .catch { handleError(it) }
                        .firstOrNull()
                }
        } catch (err: Throwable) {
            // Silently ignore
        }

        // Example: with startIndex 10 and a count of 12, index 10 moves latestIndex to 11, and
        // index 11 moves it to 12 and stops, giving 12. The coercion stops a failure at the first
        // index (latestIndex 9) from resuming below 10.
        return LogEntryReadout(
            logEntryList = combinedLogEntryList,
            nextReadoutIndex = latestIndex.coerceAtLeast(startIndex)
        )
    }

    private fun createFlowList(endIndex: Int, messenger: FmpMessenger): List<Flow<LogEntry>> =
        (startIndex until endIndex)
            .map {
                // The flow is cold, so the request is built and sent only when firstOrNull
                // collects it.
                flow<LogEntry> {
                    val request = getFmpRequest(it)
                    emit(messenger.request(fmpRequest = request, clazz = LogEntry::class))
                }
            }

    private fun handleSuccess(logEntry: LogEntry) {
        combinedLogEntryList.add(logEntry)

        // A missing count becomes 0, so for any non-negative latestIndex the readout stops after
        // this entry.
        val availableEntries = logEntry.count?.value_ ?: 0
        val atEndCurrently = (latestIndex + 1) >= availableEntries

        val maxReadoutReachedText = if (atEndCurrently) {
            ". Stopping readout!"
        } else {
            ""
        }

        latestIndex++
        log(
            message = "Available: $availableEntries. Latest index: $latestIndex$maxReadoutReachedText"
        )

        if (atEndCurrently) {
            throw FmpException.MaxLogEntryReached
        }
    }

    private fun handleError(throwable: Throwable) {
        // Certain errors are fine
        if (throwable is FmpException.ResponseError) {
            // DATA_NOT_AVAILABLE stops at the failed index. The two codes below step back one
            // index before stopping.
            when (throwable.returnCode) {
                ReturnCode.DATA_NOT_AVAILABLE -> {
                    log("Failed as no data is available! Latest index: $latestIndex. $throwable")
                    throw throwable
                }

                ReturnCode.COMMAND_NOT_FOUND, ReturnCode.PARAMETER_NOT_SUPPORTED -> {
                    latestIndex--
                    log("Failed with return code: ${throwable.returnCode}!. Latest index: $latestIndex. $throwable")
                    throw throwable
                }

                else -> {
                    // other return codes continue the readout
                }
            }


            // Any other return code skips the failed index and continues.
            latestIndex++
            log("Failed (continuing)!. Latest index: $latestIndex. $throwable")
        } else if (throwable is FmpException.MaxLogEntryReached) {
            throw throwable
        } else {
            // Any other exception steps back one index and stops.
            latestIndex--
            log("Failed!. Latest index: $latestIndex. $throwable")
            throw throwable
        }
    }

    private fun log(message: String) {
        val text = "Read LogEntry: $logEntryName. $message"
        // If logging with no tag throws, the message is logged again with a fixed tag.
        try {
            Napier.i(text, tag = null)
        } catch (e: Throwable) {
            Napier.i(text, tag = "SharedLogger")
        }
    }
}
