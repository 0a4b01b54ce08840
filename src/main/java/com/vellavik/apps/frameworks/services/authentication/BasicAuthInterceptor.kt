package com.vellavik.apps.frameworks.services.authentication

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's OAuth client id and secret as basic auth.
 */
class BasicAuthInterceptor(clientId: String, clientSecret: String) : Interceptor {

    private val credentials = Credentials.basic(clientId, clientSecret)

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", credentials)
                .build()
        )
}
