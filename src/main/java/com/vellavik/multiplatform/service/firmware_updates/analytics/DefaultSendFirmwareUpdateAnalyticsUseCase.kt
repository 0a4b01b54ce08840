/*
 * Sends firmware-update analytics requests through the authenticated firmware-updates API and runs
 * the network call off the caller's dispatcher.
 */
package com.vellavik.multiplatform.service.firmware_updates.analytics

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedFirmwareUpdatesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The API defaults to the shared authenticated instance, and passing another one to the
 * constructor replaces it.
 */
class DefaultSendFirmwareUpdateAnalyticsUseCase(
    private val api: AuthenticatedFirmwareUpdatesApi = AuthenticatedApi.firmwareUpdates
) : SendFirmwareUpdateAnalyticsUseCase {
    override suspend fun sendAnalytics(request: VellavikFirmwareUpdateAnalyticsRequest) {
        // The call runs on Dispatchers.Default, and the function suspends until it returns, so any
        // exception the API throws reaches the caller.
        withContext(Dispatchers.Default) {
            api.sendAnalytics(request)
        }
    }
}
