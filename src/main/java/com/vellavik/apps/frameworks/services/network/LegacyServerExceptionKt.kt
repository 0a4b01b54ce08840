/*
 * Builds a LegacyServerException from a parsed error body and status, using MESSAGE_UNKNOWN when
 * the body has no message.
 */
@file:JvmName("LegacyServerExceptionKt")

package com.vellavik.apps.frameworks.services.network

@Deprecated("Moved to the multiplatform solution")
internal fun LegacyServerException(
    response: LegacyServerErrorResponse,
    statusCode: Int
) = LegacyServerException(
    statusCode,
    response.traceId,
    response.detailedError?.message ?: LegacyServerErrorResponse.MESSAGE_UNKNOWN,
)
