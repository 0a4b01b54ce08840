/*
 * Sends telemetry as a JSON POST to the BFF machines telemetry path. The
 * SharedAuthenticatedTelemetryApi object delegates to one private implementation, whose config
 * provider and client come from constructor defaults.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.telemetry.TelemetryContainerRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

private class DefaultAuthenticatedTelemetryApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient
) : AuthenticatedTelemetryApi {

    /**
     * The response is dropped without calling body(), so no reply data reaches the caller.
     */
    override suspend fun sendTelemetry(request: TelemetryContainerRequest) {
        client.post {
            urlForBff(appConfigProvider, "/v1/machines/telemetry")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
}

/**
 * The one process-wide DefaultAuthenticatedTelemetryApi, created on first access.
 */
object SharedAuthenticatedTelemetryApi : AuthenticatedTelemetryApi by DefaultAuthenticatedTelemetryApi()
