/*
 * Installs a debug HttpSend interceptor that can answer one request with a queued machine instead
 * of going to the network. While DebugInterceptor holds a machine, the next request goes through
 * overrideIdentifiedMachine. Requests whose URL contains "/machines/" get a built 200 call whose
 * body wraps the queued machine; other requests are sent normally. The queue is cleared either
 * way, so the first request that follows consumes the machine, whether it matches or not.
 */
package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachineResponse
import com.vellavik.multiplatform.utils.TimeProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal fun HttpClient.debugInterceptor() = plugin(HttpSend).intercept { request: HttpRequestBuilder ->
    DebugInterceptor.identifiedMachine?.let {
        overrideIdentifiedMachine(this, this@debugInterceptor, request)
    } ?: execute(request)
}

@OptIn(io.ktor.util.InternalAPI::class)
internal suspend fun overrideIdentifiedMachine(
    sender: Sender,
    client: HttpClient,
    request: HttpRequestBuilder
): HttpClientCall {
    try {
        val identifiedMachine = DebugInterceptor.identifiedMachine

        return if (identifiedMachine != null && request.url.buildString().contains("/machines/")) {
            //skip the network request and return the queued machine as response
            HttpClientCall(
                client,
                request.build(),
                HttpResponseData(
                    HttpStatusCode.OK,
                    GMTDate(TimeProvider.currentMs),
                    Headers.Empty,
                    HttpProtocolVersion.HTTP_2_0,
                    IdentifiedMachineResponse(identifiedMachine),
                    Dispatchers.Default + Job()
                )
            )
        } else {
            sender.execute(request)
        }
    } finally {
        // Runs even when the send throws, so a failed request also drops the queued machine.
        DebugInterceptor.identifiedMachine = null
    }
}
