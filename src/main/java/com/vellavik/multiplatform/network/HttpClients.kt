/*
 * Builds the shared Ktor clients and the helpers that aim requests at the BFF. createClient sets
 * up OkHttp, JSON and the interceptor chain, and the three lazy clients differ only in their
 * authorization step. The URL helpers join a base and a path, then apply the optional redirect
 * property.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.network.interceptor.authorizationInterceptor
import com.vellavik.multiplatform.network.interceptor.debugInterceptor
import com.vellavik.multiplatform.network.interceptor.networkStateInterceptor
import com.vellavik.multiplatform.network.interceptor.serverErrorInterceptor
import com.vellavik.multiplatform.network.interceptor.xPageNameInterceptor
import com.vellavik.multiplatform.network.interceptor.xRequestIdInterceptor
import com.vellavik.multiplatform.utils.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The HTTP clients of the BFF: plain (no token), authenticated (bearer token, refreshed before each
 * call) and authenticated lenient (falls back to an unauthenticated call when no valid token is
 * there). Each is built once, on first use. Redirects are not followed, so a web view's Location
 * header reaches its caller.
 */
internal val plainClient: HttpClient by lazy { createClient { } }

internal val authenticatedClient: HttpClient by lazy { createClient { authorizationInterceptor(lenient = false) } }

internal val authenticatedLenientClient: HttpClient by lazy { createClient { authorizationInterceptor(lenient = true) } }

/**
 * The JvmName functions give Java callers plainClientOf, authenticatedClientOf and
 * authenticatedLenientClientOf, each returning the same lazy instance as its property.
 */
@JvmName("plainClientOf")
internal fun getPlainClient(): HttpClient = plainClient

@JvmName("authenticatedClientOf")
internal fun getAuthenticatedClient(): HttpClient = authenticatedClient

@JvmName("authenticatedLenientClientOf")
internal fun getAuthenticatedLenientClient(): HttpClient = authenticatedLenientClient

private val json = Json {
    // Fields the BFF sends that a model lacks are skipped instead of failing the decode.
    ignoreUnknownKeys = true
    // Null properties are left out when encoding, and a missing nullable field decodes as null.
    explicitNulls = false
    // Properties left at their default values are still written.
    encodeDefaults = true
}

/**
 * The interceptors run in the reverse order of their installation: the last one installed sees the
 * request first. The network check comes first, the server error mapping sits next to the wire.
 */
private fun createClient(authorization: HttpClient.() -> Unit): HttpClient =
    HttpClient(OkHttp) {
        followRedirects = false
        // Responses with an error status do not throw inside Ktor, so they reach the interceptors
        // and the caller as ordinary responses.
        expectSuccess = false
        install(ContentNegotiation) { json(json) }
    }.apply {
        serverErrorInterceptor()
        debugInterceptor()
        // The per-client authorization step sits between the debug and X-Request-Id interceptors,
        // so under the reverse-order rule the debug interceptor sees requests after authorization
        // has run.
        authorization()
        xRequestIdInterceptor()
        xPageNameInterceptor()
        networkStateInterceptor()
    }

/**
 * Points the request at [path] under the BFF base URL of the app's config. A base URL may be
 * redirected to another host for tests and local runs by the system property
 * [BASE_URL_OVERRIDE_PROPERTY] ("from=to", e.g. "https://api.consumables.example/=http://127.0.0.1:8080/").
 */
internal fun HttpRequestBuilder.urlForBff(appConfigProvider: AppConfig.Provider, path: String) {
    url(joinUrl(appConfigProvider.appConfig.baseBffApiUrl, path))
}

@JvmName("urlForBffOf")
internal fun urlForBff(builder: HttpRequestBuilder, appConfigProvider: AppConfig.Provider, path: String) =
    builder.urlForBff(appConfigProvider, path)

/**
 * Joins [base] and [path] with one slash between them; an absolute [path] (with a scheme) stays as
 * it is.
 */
private fun joinUrl(base: String, path: String): String {
    // Trailing slashes of base and leading slashes of path are dropped before one slash is put
    // back, so "a//" and "/b" give "a/b".
    val joined = if (path.contains("://")) path else base.trimEnd('/') + "/" + path.trimStart('/')
    return redirected(joined)
}

internal fun HttpRequestBuilder.urlFromBase(base: String, path: String) {
    url(joinUrl(base, path))
}

const val BASE_URL_OVERRIDE_PROPERTY = "vellavik.bff.redirect"

private fun redirected(url: String): String {
    // Without the property, or with a value lacking '=', the URL is returned unchanged.
    val setting = System.getProperty(BASE_URL_OVERRIDE_PROPERTY)?.takeIf { it.contains('=') } ?: return url
    // limit = 2 splits at the first '=' only, so "a=b=c" gives from "a" and to "b=c".
    val (from, to) = setting.split('=', limit = 2)
    // Only a prefix is swapped: with from "a/" and to "b/", "a/v1/x" becomes "b/v1/x", and other
    // URLs pass through unchanged.
    return if (url.startsWith(from)) to + url.removePrefix(from) else url
}

internal fun HttpRequestBuilder.appendCatalogLocale(catalogLocale: String?) {
    // A null or empty locale becomes null, and Ktor's parameter adds nothing for a null value, so
    // no empty catalogLocale is ever sent.
    parameter(PARAM_CATALOG_LOCALE, catalogLocale?.takeIf { it.isNotEmpty() })
}

@JvmName("appendCatalogLocaleOf")
internal fun appendCatalogLocale(builder: HttpRequestBuilder, catalogLocale: String?) =
    builder.appendCatalogLocale(catalogLocale)

internal fun HttpRequestBuilder.appendEcommerceAnonymousSessionIdHeader(sessionId: String?) {
    sessionId?.takeIf { it.isNotEmpty() }?.let { header(HEADER_ECOMMERCE_SESSION_ID, it) }
}

@JvmName("appendEcommerceAnonymousSessionIdHeaderOf")
internal fun appendEcommerceAnonymousSessionIdHeader(
    builder: HttpRequestBuilder,
    ecommerceOciAnonymousSessionId: String?
) = builder.appendEcommerceAnonymousSessionIdHeader(ecommerceOciAnonymousSessionId)

private const val PARAM_CATALOG_LOCALE = "catalogLocale"
private const val HEADER_ECOMMERCE_SESSION_ID = "x-ecommerce-anonymous-session-id"
