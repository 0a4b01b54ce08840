/*
 * Fetches the app settings with one HTTP GET to the path that urlForBff resolves, and decodes the
 * body into AppSettingsContainerResponse. The config provider and client default to shared
 * instances.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.settings.AppSettingsContainerResponse
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class DefaultPlainSettingsApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = plainClient,
) : PlainSettingsApi {

    override suspend fun getAppSettings(): AppSettingsContainerResponse =
        client.get {
            urlForBff(appConfigProvider, "/v1/settings/app-settings")
        }.body()
}
