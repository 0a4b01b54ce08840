/*
 * Sends an exo fitting guide data request as a JSON POST body to the user machines path through
 * the authenticated client, and the response is not read. The class is private, so callers reach
 * it only through the SharedMachineSettingsApi object that delegates to it.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

private class DefaultMachineSettingsApi(
  private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
  private val client: HttpClient = getAuthenticatedClient(),
) : MachineSettingsApi {
  override suspend fun saveExoFittingGuideData(request: ExoFittingGuideDataRequest) {
    client.post {
      urlForBff(appConfigProvider, "/v1/user/machines/exo")

      // Declaring JSON lets a JSON content-negotiation setup on the client serialize the request
      // object.
      contentType(ContentType.Application.Json)
      setBody(request)
    }
  }
}

/**
 * The one process-wide DefaultMachineSettingsApi, created on first access.
 */
object SharedMachineSettingsApi : MachineSettingsApi by DefaultMachineSettingsApi()
