/*
 * No-argument implementation that forwards every call to a default instance built on the shared
 * authenticated API.
 */
package com.vellavik.multiplatform.service.firmware_updates.download

class SharedDownloadFirmwareUpdateUseCase : DownloadFirmwareUpdateUseCase by DefaultDownloadFirmwareUpdateUseCase()
