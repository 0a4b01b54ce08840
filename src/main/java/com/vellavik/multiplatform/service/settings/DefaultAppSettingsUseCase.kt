/*
 * Fetches the app settings from the settings API and returns them. When the response carries
 * features, it first stores them with the current app config. The constructor defaults wire in the
 * shared API, storage and config provider, and callers can pass others in.
 */
package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainSettingsApi
import com.vellavik.multiplatform.utils.AppConfig

internal class DefaultAppSettingsUseCase(
     private val api: PlainSettingsApi = PlainApi.settings,
     private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
     val appConfigProvider: AppConfig.Provider = GlobalDependencies.appConfigProvider
) : AppSettingsUseCase {

    override suspend fun get(): AppSettingsResponse {

        // Any exception from the API call propagates before storage is touched.
        val appSettingResponse = api.getAppSettings()
        // Persist the received features together with the current app config
        appSettingResponse.appSettings.features?.let {
            // The second lambda argument is ignored. Null features skip the update, so stored
            // values stay as they were.
            appSettingsStorage.update { s, _ ->
                s.put(it, appConfigProvider.appConfig)
            }
        }

        return appSettingResponse.appSettings
    }

}
