/*
 * IOException carrying the HTTP status code, whose message joins status and detail text, plus a
 * shortened trace id.
 */
package com.vellavik.apps.frameworks.services.network

import java.io.IOException

@Deprecated("Moved to the multiplatform solution")
class LegacyServerException(
    val statusCode: Int,
    traceId: String?,
    detailedMessage: String
) : IOException("Status code: $statusCode. $detailedMessage") {
    companion object {
        private const val MAX_TRACE_CHARS: Int = 5
    }

    /**
     * For example, "abcdefgh" becomes "abcde"; a null id stays null.
     */
    val trimmedTraceId: String? = traceId?.take(MAX_TRACE_CHARS)
}
