/*
 * Suspending contract for downloading a firmware update's bytes from a URL.
 */
package com.vellavik.multiplatform.service.firmware_updates.download

interface DownloadFirmwareUpdateUseCase {
    @Throws(Exception::class)
    suspend fun download(url: String): ByteArray?
}
