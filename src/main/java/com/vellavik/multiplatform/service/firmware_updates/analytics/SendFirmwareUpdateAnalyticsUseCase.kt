/*
 * Contract for sending one firmware update analytics request; the call suspends and may throw.
 */
package com.vellavik.multiplatform.service.firmware_updates.analytics

interface SendFirmwareUpdateAnalyticsUseCase {

    @Throws(Exception::class)
    suspend fun sendAnalytics(request: VellavikFirmwareUpdateAnalyticsRequest)
}
