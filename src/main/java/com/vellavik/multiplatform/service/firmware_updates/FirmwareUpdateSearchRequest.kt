/*
 * Serializable request body pairing a catalog locale with firmware entries, encoded by
 * kotlinx.serialization under the keys "locale" and "firmwares".
 */
package com.vellavik.multiplatform.service.firmware_updates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirmwareUpdateSearchRequest(
    @SerialName("locale")
    val catalogLocale: String,
    @SerialName("firmwares")
    val firmwareList: List<Firmware>
) {
    /**
     * Bootloader and soft device versions default to null, so callers can leave them out of an
     * entry.
     */
    @Serializable
    data class Firmware(
        val partNumber: Int,
        val version: Int,
        val bootloaderVersion: Int? = null,
        @SerialName("softdeviceVersion")
        val softDeviceVersion: Int? = null,
        val controllerType: FirmwareControllerTypeRequest
    )
}
