/*
 * Moshi-mapped body of a server error reply: an optional trace id plus a nested code and message,
 * with a prebuilt fallback for unparseable replies.
 */
package com.vellavik.apps.frameworks.services.network

import com.squareup.moshi.Json

@Deprecated("Moved to the multiplatform solution")
data class LegacyServerErrorResponse(
    @Json(name = "traceId")
    val traceId: String?,
    @Json(name = "error")
    val detailedError: Detailed?,
) {
    companion object {
        const val MESSAGE_UNKNOWN: String = "An unknown server error has occurred!"
        /**
         * Fallback whose code and trace id are null and whose message is MESSAGE_UNKNOWN.
         */
        val unknown: LegacyServerErrorResponse = LegacyServerErrorResponse(
            traceId = null,
            detailedError = Detailed(
                code = null,
                message = MESSAGE_UNKNOWN
            )
        )
    }

    data class Detailed(
        @Json(name = "code")
        val code: String?,
        @Json(name = "message")
        val message: String?
    )
}
