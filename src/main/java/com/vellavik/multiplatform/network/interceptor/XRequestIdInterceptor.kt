package com.vellavik.multiplatform.network.interceptor

import com.vellavik.firebase.utils.Crypto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * An interceptor which appends random UUID as HTTP header into every call as `x-request-id` key.
 */
internal fun HttpClient.xRequestIdInterceptor() {
    plugin(HttpSend).intercept { request -> execute(request.appendXRequestIdHeader()) }
}

private fun HttpRequestBuilder.appendXRequestIdHeader() = apply {
    // A new value is generated on every send, so a retried request carries a different id.
    header(X_REQUEST_ID, Crypto.uuid4())
}

private const val X_REQUEST_ID = "x-request-id"
