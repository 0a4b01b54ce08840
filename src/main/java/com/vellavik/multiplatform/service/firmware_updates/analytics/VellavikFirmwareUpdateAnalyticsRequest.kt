package com.vellavik.multiplatform.service.firmware_updates.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Multiplatform data class representing the firmware update analytics structure
 * with Kotlinx Serialization annotations.
 */
@Serializable
data class VellavikFirmwareUpdateAnalyticsRequest(
    val firmwareVersionId: String,
    val softwarePartNumber: String,
    val updateSuccess: Boolean,
    val returnCode: Int,
    val errorMessage: String,
    val bytesTransmitted: Int,
    val averageThroughput: Int,
    val machineMaterialNumber: String,
    val machineSerialNumber: String,
    val updateTimestampBegin: String,
    val updateTimestampFinish: String,
    val updateFile: String,
    val preUpdateApplicationVersion: Int,
    val postUpdateApplicationVersion: Int,
    val deviceVendor: String,
    val deviceModel: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val preUpdateBootloaderVersion: Int,
    @SerialName("preUpdateSoftdeviceVersion")
    val preUpdateSoftDeviceVersion: Int,
    val postUpdateBootloaderVersion: Int,
    @SerialName("postUpdateSoftdeviceVersion")
    val postUpdateSoftDeviceVersion: Int
)
