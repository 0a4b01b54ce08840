/*
 * Server API error whose message reads "Status code: N. detail"; callers can only read a shortened
 * trace id.
 */
package com.vellavik.multiplatform.network.error

data class VellavikApiException(
    val statusCode: Int,
    private val traceId: String?,
    private val detailedMessage: String,
) : Exception(
    "Status code: $statusCode. $detailedMessage"
) {

    /**
     * take keeps at most five characters, so "abcdefg" becomes "abcde", while null stays null.
     */
    val trimmedTraceId: String? = traceId?.take(MAX_TRACE_CHARS)

    companion object {
        private const val MAX_TRACE_CHARS = 5
    }
}
