package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.network.SharedNetworkStateChecker
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.network.error.PlatformNetworkException
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

/**
 * An interceptor that checks whether there is an internet connection or not.
 * Note: Platform network errors, cancellations and timeouts seen during the call are re-thrown as a [VellavikApiException],
 * any other error is re-thrown as is. Every error is logged before it is re-thrown.
 */
internal fun HttpClient.networkStateInterceptor() {
    plugin(HttpSend).intercept { request ->
        try {
            // The check runs before every send, so an offline device fails fast without opening a
            // socket and the error carries status value 0.
            if (!SharedNetworkStateChecker.connected)
                throw VellavikApiException(
                    statusCode = HttpStatusCode.notConnected,
                    message = "No internet connectivity is available",
                )

            return@intercept execute(request)
        } catch (ex: Throwable) {
            // The own "not connected" exception thrown above is caught here too and, unless
            // PlatformNetworkException matches it, rethrown unchanged.
            val exception: Throwable? = PlatformNetworkException(ex)?.let {
                VellavikApiException(
                    statusCode = HttpStatusCode.notConnected,
                    message = it.message ?: "Unknown platform network exception",
                )
            } ?: if (ex is CancellationException || ex is SocketTimeoutException) {
                VellavikApiException(
                    statusCode = HttpStatusCode.RequestTimeout,
                    message = "Request timed out: ${ex.message}",
                )
            } else {
                null
            }

            // Anything not mapped above keeps its original type, so callers may see errors other
            // than VellavikApiException.
            val thrown: Throwable = exception ?: ex
            SharedLogger.e("Network state check did not pass: $thrown")
            throw thrown
        }
    }
}

/** {@see com.vellavik.multiplatform.network.error.VellavikApiException} */
val HttpStatusCode.Companion.notConnected: HttpStatusCode
    get() = HttpStatusCode(value = 0, "Not connected")

/** The same status under the name the view models and error mapping use. */
@get:JvmName("getNotConnectedStatus")
val HttpStatusCode.Companion.NotConnected: HttpStatusCode
    get() = notConnected
