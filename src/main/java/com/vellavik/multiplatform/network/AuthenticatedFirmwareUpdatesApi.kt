/*
 * Declares authenticated firmware update calls: two search variants that share one request and
 * response type, an analytics upload, and a streaming file download.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.firmware_updates.FirmwareUpdateSearchRequest
import com.vellavik.multiplatform.service.firmware_updates.FirmwareUpdateSearchResponse
import com.vellavik.multiplatform.service.firmware_updates.analytics.VellavikFirmwareUpdateAnalyticsRequest

import io.ktor.utils.io.ByteReadChannel

interface AuthenticatedFirmwareUpdatesApi {
    suspend fun searchFmpV1(
        request: FirmwareUpdateSearchRequest
    ): FirmwareUpdateSearchResponse
    suspend fun searchFmpV2(
        request: FirmwareUpdateSearchRequest
    ): FirmwareUpdateSearchResponse
    suspend fun sendAnalytics(
        request: VellavikFirmwareUpdateAnalyticsRequest
    )
    /**
     * Returns a readable ByteReadChannel plus a Long that may be null, which callers must handle.
     */
    suspend fun downloadUpdateFile(
        url: String,
    ): Pair<ByteReadChannel, Long?>
}
