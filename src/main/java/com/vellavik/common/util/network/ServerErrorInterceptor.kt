/*
 * Sends each request once and passes 404 responses back untouched; every other response goes to
 * the legacy interceptor.
 */
package com.vellavik.common.util.network

import com.vellavik.apps.frameworks.services.network.LegacyServerErrorInterceptor
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The interceptor that turns the backend's error responses into exceptions with its error message,
 * as LegacyServerErrorInterceptor does, except a 404: the API answers 404 for "nothing found" and
 * the callers read it as an HttpException.
 */
@Suppress("DEPRECATION")
class ServerErrorInterceptor(moshi: Moshi) : Interceptor {

    private val legacy = LegacyServerErrorInterceptor(moshi)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 404) return response
        // The wrapped chain's proceed ignores its argument and returns the response already
        // received, so the legacy interceptor checks it without sending the request a second time;
        // every other chain member delegates to the real chain.
        return legacy.intercept(object : Interceptor.Chain by chain {
            override fun proceed(request: Request) = response
        })
    }
}
