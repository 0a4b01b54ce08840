/*
 * Models the JSON body of a firmware search: a list of entries, each saying for one controller
 * type whether an update exists, with its version and optional download details.
 */
package com.vellavik.multiplatform.service.firmware_updates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirmwareUpdateSearchResponse(
    @SerialName("firmwares")
    val firmwareList: List<FirmwareResponse>
) {
    /**
     * Each nullable field must still appear as a key in the JSON unless the decoder is configured
     * otherwise.
     */
    @Serializable
    data class FirmwareResponse(
        val updateAvailable: Boolean,
        val version: Int,
        val partNumber: Int?,
        @SerialName("downloadLink")
        val downloadUrl: String?,
        val releaseNotes: String?,
        val firmwareVersionId: String?,
        val controllerType: FirmwareControllerTypeRequest
    )
}
