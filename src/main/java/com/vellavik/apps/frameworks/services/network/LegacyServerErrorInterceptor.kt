/*
 * Turns failed HTTP responses into LegacyServerException. Responses with a 2xx status or 302 pass
 * through; for any other status the body is parsed with Moshi into LegacyServerErrorResponse and
 * thrown together with the status code.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.apps.consumables.utils.fromJson
import com.vellavik.apps.consumables.utils.parseBody
import com.google.gson.JsonParseException
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Extracts custom error message from the backend.
 */
@Deprecated("Use the network client from the multiplatform solution")
class LegacyServerErrorInterceptor(private val moshi: Moshi) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful || response.code == 302) return response
        try {
            val adapter = moshi.adapter(LegacyServerErrorResponse::class.java)
            val responseBody = response.parseBody()
            // LegacyServerErrorResponse.unknown is handed to fromJson as the fallback value.
            val serverErrorResponse: LegacyServerErrorResponse =
                adapter.fromJson(responseBody) { LegacyServerErrorResponse.unknown }!!
            throw LegacyServerException(serverErrorResponse, response.code)
        } catch (e: JsonParseException) {
            // A Gson JsonParseException raised while parsing is reported as the unknown error with
            // the same status code.
            throw LegacyServerException(LegacyServerErrorResponse.unknown, response.code)
        }
    }
}
