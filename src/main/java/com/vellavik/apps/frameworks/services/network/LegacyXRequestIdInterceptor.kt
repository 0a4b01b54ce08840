/*
 * OkHttp interceptor that gives each request passing through it a new random UUID in an
 * x-request-id header before sending it on.
 */
package com.vellavik.apps.frameworks.services.network

import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Deprecated("Use the network client from the multiplatform solution")
class LegacyXRequestIdInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            appendRequestIdentifier(chain.request())
        )
    }

    private fun appendRequestIdentifier(request: Request): Request {
        // addHeader appends, so an id set earlier stays alongside the new one.
        return request.newBuilder()
            .addHeader(X_REQUEST_ID, UUID.randomUUID().toString())
            .build()
    }

    companion object {
        private const val X_REQUEST_ID = "x-request-id"
    }
}
