/*
 * Declares one suspend call that fetches the app settings container.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.settings.AppSettingsContainerResponse

interface PlainSettingsApi {

    suspend fun getAppSettings(): AppSettingsContainerResponse

}
