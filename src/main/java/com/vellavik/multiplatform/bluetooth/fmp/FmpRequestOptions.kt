/*
 * Request delay, send and receive timeouts and retry count, defaulting to 0 ms, 1 s, 2 s and 2.
 */
package com.vellavik.multiplatform.bluetooth.fmp

data class FmpRequestOptions(
    val delayMs: Long = 0L,
    val sendRequestTimeoutS: Long = 1L,
    val receiveRequestTimeoutS: Long = 2L,
    val retryCount: Long = RETRIES_MAX_CALL,
) {
    companion object {
        const val RETRIES_MAX_CALL = 2L
    }
}
