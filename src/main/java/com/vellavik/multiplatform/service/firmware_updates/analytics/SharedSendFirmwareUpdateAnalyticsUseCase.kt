/*
 * Forwards each analytics request unchanged to a private default implementation and returns when
 * it finishes.
 */
package com.vellavik.multiplatform.service.firmware_updates.analytics

/**
 * Shared implementation of [SendFirmwareUpdateAnalyticsUseCase],
 * delegating to [DefaultSendFirmwareUpdateAnalyticsUseCase].
 */
class SharedSendFirmwareUpdateAnalyticsUseCase : SendFirmwareUpdateAnalyticsUseCase {

    /**
     * Built once per instance, so every call on this object uses the same delegate.
     */
    private val delegate = DefaultSendFirmwareUpdateAnalyticsUseCase()

    override suspend fun sendAnalytics(request: VellavikFirmwareUpdateAnalyticsRequest) {
        delegate.sendAnalytics(request)
    }
}
