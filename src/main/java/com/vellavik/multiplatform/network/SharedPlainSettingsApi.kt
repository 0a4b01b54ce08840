/*
 * Exposes one shared PlainSettingsApi that forwards getAppSettings to a single
 * DefaultPlainSettingsApi created when the object is first accessed.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.settings.AppSettingsContainerResponse

object SharedPlainSettingsApi : PlainSettingsApi {
    private val delegate: PlainSettingsApi = DefaultPlainSettingsApi()

    override suspend fun getAppSettings(): AppSettingsContainerResponse {
        return delegate.getAppSettings()
    }
}
