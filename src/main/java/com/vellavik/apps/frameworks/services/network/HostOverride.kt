/*
 * Rewrites outgoing requests for listed hosts in two HTTP stacks: OkHttp through an interceptor
 * and AppAuth through a connection builder. Both read the same parsed property on every request,
 * and unlisted hosts pass through untouched.
 */
package com.vellavik.apps.frameworks.services.network

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The setting that points the app's servers at another address (tests and the start run them on
 * this machine): the system property "vellavik.hostOverride", a comma-separated list of
 * host=baseUrl, for example "api.vendor.example=http://127.0.0.1:8080". Requests to a listed
 * host go to that scheme, host and port with their path unchanged; without the property nothing
 * changes.
 */
object HostOverride {

    const val PROPERTY = "vellavik.hostOverride"

    private fun targets(): Map<String, String> =
        System.getProperty(PROPERTY).orEmpty()
            .split(',')
            .map { it.trim() }
            .filter { it.contains('=') }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim().trimEnd('/') }

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        // toHttpUrl throws for a target that isn't a valid http or https URL.
        val target = targets()[request.url.host]?.toHttpUrl()
        if (target == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * The client, with its requests sent through the setting.
     */
    @JvmStatic
    fun apply(client: OkHttpClient): OkHttpClient =
        if (client.interceptors.contains(interceptor)) client
        else client.newBuilder().addInterceptor(interceptor).build()

    /**
     * AppAuth's connections (configuration, token requests) through the setting.
     */
    val connectionBuilder = ConnectionBuilder { uri: Uri ->
        val target = uri.host?.let { targets()[it] }
        if (target == null) {
            DefaultConnectionBuilder.INSTANCE.openConnection(uri)
        } else {
            val base = Uri.parse(target)
            // encodedAuthority replaces host and port together, keeping the original path and
            // query.
            val rewritten = uri.buildUpon().scheme(base.scheme).encodedAuthority(base.encodedAuthority).build()
            (URL(rewritten.toString()).openConnection() as HttpURLConnection).apply {
                // Only the rewritten connection gets these TIMEOUT_MS timeouts and turns off
                // redirect following. Unlisted hosts use AppAuth's default builder.
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
                instanceFollowRedirects = false
            }
        }
    }

    private const val TIMEOUT_MS = 15_000
}
