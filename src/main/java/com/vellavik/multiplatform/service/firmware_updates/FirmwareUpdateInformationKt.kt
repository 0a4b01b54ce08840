/*
 * Builds a FirmwareUpdateInformation from a controller address and a search response, copying the
 * response fields one to one into the top level and filling the nested configuration numbers.
 */
@file:JvmName("FirmwareUpdateInformationKt")

package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress

/**
 * The response's partNumber becomes updateNumber, and bootloaderVersion and softDeviceVersion are
 * always null from this factory.
 */
fun FirmwareUpdateInformation(
    fmpAddress: FmpAddress,
    firmwareResponse: FirmwareUpdateSearchResponse.FirmwareResponse,
): FirmwareUpdateInformation =
    FirmwareUpdateInformation(
        controllerAddress = fmpAddress,
        updateAvailable = firmwareResponse.updateAvailable,
        releaseNotes = firmwareResponse.releaseNotes,
        downloadUrl = firmwareResponse.downloadUrl,
        firmwareVersionId = firmwareResponse.firmwareVersionId,
        configurationNumbers = FirmwareUpdateInformation.ConfigurationNumbers(
            updateNumber = firmwareResponse.partNumber,
            version = firmwareResponse.version,
            bootloaderVersion = null,
            softDeviceVersion = null
        )
    )
