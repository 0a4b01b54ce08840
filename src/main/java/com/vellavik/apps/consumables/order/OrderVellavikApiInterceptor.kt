package com.vellavik.apps.consumables.order

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the order API for JSON answers; the PDF request accepts the document as well.
 */
class OrderVellavikApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accept = if (request.url.encodedPath.endsWith("/pdf")) "application/pdf, application/json" else "application/json"
        return chain.proceed(request.newBuilder().header("Accept", accept).build())
    }
}
