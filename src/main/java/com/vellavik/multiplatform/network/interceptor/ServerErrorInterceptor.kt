package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.error.VellavikErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * An interceptor that checks whether a server error occurs or not. (Like 4XX and 5XX)
 * If it does, it tries to parse the error body sent by the server into the thrown exception.
 */
internal fun HttpClient.serverErrorInterceptor() {
    plugin(HttpSend).intercept { request ->
        val originalCall: HttpClientCall = execute(request)

        val responseStatusCode: HttpStatusCode = originalCall.response.status

        when {
            // A 302 Found is passed through like a success rather than treated as an error.
            responseStatusCode.isSuccess() || responseStatusCode == HttpStatusCode.Found -> originalCall
            else -> {
                var errorResponse: VellavikErrorResponse? = null

                // A body that fails to parse as VellavikErrorResponse is ignored and yields the
                // generic message instead of a parsing error.
                runCatching {
                    errorResponse = originalCall.response.body<VellavikErrorResponse>()
                }

                when (val errorResponseValue: VellavikErrorResponse? = errorResponse) {
                    // Both branches throw, so a non-success call never returns from this
                    // interceptor.
                    null -> throw VellavikApiException(
                        statusCode = responseStatusCode,
                        message = "An unknown server error has occurred!",
                    )
                    else -> throw VellavikApiException(
                        errorResponse = errorResponseValue,
                        statusCode = responseStatusCode.value,
                    )
                }
            }
        }
    }
}
