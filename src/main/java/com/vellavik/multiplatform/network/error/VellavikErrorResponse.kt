/*
 * Serializable shape of a server error body: a trace id and an object under the JSON key "error"
 * with an optional code and message.
 */
package com.vellavik.multiplatform.network.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VellavikErrorResponse(
    val traceId: String?,
    @SerialName("error")
    val detailedError: Detailed?,
) {
    @Serializable
    data class Detailed(
        val code: String?,
        val message: String?,
    )
}
