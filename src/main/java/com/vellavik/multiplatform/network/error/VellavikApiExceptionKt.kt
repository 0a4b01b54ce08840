/*
 * Builds VellavikApiException either from a decoded server error body plus its status code, or
 * from a ktor HttpStatusCode with no trace id.
 */
package com.vellavik.multiplatform.network.error

import io.ktor.http.HttpStatusCode

internal fun VellavikApiException(
    errorResponse: VellavikErrorResponse,
    statusCode: Int
): VellavikApiException {
    // If the body has no error object or that object has no message, a generic server-error text
    // is used instead.
    return VellavikApiException(
        statusCode = statusCode,
        traceId = errorResponse.traceId,
        detailedMessage = errorResponse.detailedError?.message
            ?: "An unknown server error has occurred!",
    )
}

internal fun VellavikApiException(
    statusCode: HttpStatusCode,
    message: String = "",
): VellavikApiException {
    return VellavikApiException(
        statusCode = statusCode.value,
        traceId = null,
        detailedMessage = message,
    )
}
