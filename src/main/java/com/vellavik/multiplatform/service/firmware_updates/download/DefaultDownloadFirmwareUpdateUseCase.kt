/*
 * Fetches a firmware update file from the given URL through the authenticated firmware updates API
 * and returns all of its bytes in memory.
 */
package com.vellavik.multiplatform.service.firmware_updates.download

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedFirmwareUpdatesApi
import io.ktor.utils.io.core.readBytes

class DefaultDownloadFirmwareUpdateUseCase(
    private val api: AuthenticatedFirmwareUpdatesApi = AuthenticatedApi.firmwareUpdates,
) : DownloadFirmwareUpdateUseCase {
    override suspend fun download(url: String): ByteArray? {
        val update = api.downloadUpdateFile(url)
        val channel = update.first

        // Suspends until the channel has been read to its end, then copies everything into one
        // array.
        return channel.readRemaining().readBytes()
    }
}
