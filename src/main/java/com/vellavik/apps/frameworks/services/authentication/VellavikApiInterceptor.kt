/*
 * OkHttp interceptor that rebuilds every request with the API key header, replacing any value
 * already there. It adds a bearer Authorization header only when a token is set and the request
 * carries none.
 */
package com.vellavik.apps.frameworks.services.authentication

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the API key and, unless the request already carries one, the login server's access token.
 * The token is replaced whenever the authorization changes.
 */
class VellavikApiInterceptor(
    @Volatile var accessToken: String?,
    private val apiKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().header(HEADER_API_KEY, apiKey)
        // Reading the volatile field once keeps the null check and the header on the same token,
        // even if another thread replaces it in between.
        val token = accessToken
        if (token != null && request.header(HEADER_AUTHORIZATION) == null) {
            builder.header(HEADER_AUTHORIZATION, "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_API_KEY = "X-TTS-ApiKey"
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
