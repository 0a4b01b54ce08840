/*
 * Talks to the firmware-update endpoints over an authenticated Ktor client: it runs two search
 * variants, posts analytics and streams update files. The three POST calls each build their URL
 * with urlForBff from the current app config, send the request object as JSON and, for the
 * searches, read the response back as a FirmwareUpdateSearchResponse. Downloads instead resolve
 * the given url against the config's base host. One process-wide object passes the interface
 * through to a single instance built with default dependencies.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.firmware_updates.FirmwareUpdateSearchRequest
import com.vellavik.multiplatform.service.firmware_updates.FirmwareUpdateSearchResponse
import com.vellavik.multiplatform.service.firmware_updates.analytics.VellavikFirmwareUpdateAnalyticsRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel

/**
 * Both dependencies have defaults, so the shared object can build it with no arguments; passing
 * others swaps the config source or HTTP client for every call.
 */
private class DefaultAuthenticatedFirmwareUpdatesApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient,
): AuthenticatedFirmwareUpdatesApi {
    override suspend fun searchFmpV1(request: FirmwareUpdateSearchRequest): FirmwareUpdateSearchResponse =
        client.post {
            urlForBff(appConfigProvider, "/v1/firmware-updates/fmpv1/search")
            // The JSON content type tells the client how to encode the object handed to setBody.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    /**
     * Same as searchFmpV1 apart from the fmpv2 path; both take the same request and response
     * types.
     */
    override suspend fun searchFmpV2(request: FirmwareUpdateSearchRequest): FirmwareUpdateSearchResponse =
        client.post {
            urlForBff(appConfigProvider, "/v1/firmware-updates/fmpv2/search")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    override suspend fun sendAnalytics(request: VellavikFirmwareUpdateAnalyticsRequest) {
        // The response is not read, so the call finishes once the post returns.
        client.post {
            urlForBff(appConfigProvider, "/v1/firmware-updates/analytics")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * Returns the body as a stream plus its length; when the response carries no Content-Length
     * header the length is null.
     */
    override suspend fun downloadUpdateFile(url: String): Pair<ByteReadChannel, Long?> {
        return client.get {
            // The base host is read at call time, so a config change affects later downloads.
            urlFromBase(appConfigProvider.appConfig.baseHostUrl, url)
        }.let { it.bodyAsChannel() to it.contentLength() }
    }
}

/**
 * The one process-wide DefaultAuthenticatedFirmwareUpdatesApi, created on first access.
 */
object SharedAuthenticatedFirmwareUpdatesApi : AuthenticatedFirmwareUpdatesApi by DefaultAuthenticatedFirmwareUpdatesApi()
