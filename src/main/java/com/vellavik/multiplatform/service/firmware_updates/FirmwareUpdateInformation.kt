/*
 * Holds the result of a firmware update lookup for one controller address: an availability flag,
 * optional notes, URL and version id, and nested version numbers.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress

data class FirmwareUpdateInformation(
    val controllerAddress: FmpAddress,
    val updateAvailable: Boolean,
    val releaseNotes: String?,
    val downloadUrl: String?,
    val firmwareVersionId: String?,
    val configurationNumbers: ConfigurationNumbers,
) {
    /**
     * Only version is required; the factory built from a search response leaves bootloaderVersion
     * and softDeviceVersion null.
     */
    data class ConfigurationNumbers(
        val updateNumber: Int?,
        val version: Int,
        val bootloaderVersion: Int?,
        val softDeviceVersion: Int?,
    )
}
