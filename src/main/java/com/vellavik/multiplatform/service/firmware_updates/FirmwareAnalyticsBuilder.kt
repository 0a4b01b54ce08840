/*
 * Collects firmware update results in mutable, nullable properties while an update runs, then
 * turns them into a VellavikFirmwareUpdateAnalyticsRequest. Callers set the public fields in any
 * order and feed throughput samples through addThroughput. build then fills each missing value
 * with a placeholder and derives the transferred bytes and the average throughput. Device details
 * are read from AppConfig once, at construction, so they stay fixed for the builder's life.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.service.firmware_updates.analytics.VellavikFirmwareUpdateAnalyticsRequest
import com.vellavik.multiplatform.service.firmware_updates.analytics.FirmwareUpdateError
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.DateFormatter

/**
 * Helper class for collecting info about [VellavikFirmwareUpdateAnalyticsRequest]
 */
class FirmwareAnalyticsBuilder(
    appConfig: AppConfig
) {
    companion object {
        /**
         * Divisor that scales the mean throughput down by 1024 before it is truncated to an Int.
         */
        private const val BYTES_IN_KILOBYTES = 1024
        /**
         * Progress is taken on a 0 to 100 scale, so the byte count is divided by this.
         */
        private const val PERCENTAGE_DIVIDER = 100
        private const val STRING_UNKNOWN = "unknown"
    }
    /**
     * These fields all start null; build reports a null text field as "unknown" and a null version
     * as -1.
     */
    var firmwareVersionId: String? = null
    var softwarePartNumber: String? = null
    var returnCode: Int? = null
    var errorMessage: String? = null
    /**
     * Holds the samples added through addThroughput; nothing here clears them, so build and
     * toString average every sample added so far.
     */
    private val throughputList: MutableList<Float> = mutableListOf()
    var machinePartNumber: String? = null
    var machineSerialNumber: String? = null
    var startUpdateTimestamp: Long? = null
    var finishUpdateTimestamp: Long? = null
    var updateFile: String? = null
    var updateFileBytes: Long? = null
    var transferredProgress: Float? = null
    var preUpdateApplicationVersion: Int? = null
    var postUpdateApplicationVersion: Int? = null
    var preUpdateBootloaderVersion: Int? = null
    var preUpdateSoftDeviceVersion: Int? = null
    var postUpdateBootloaderVersion: Int? = null
    var postUpdateSoftDeviceVersion: Int? = null
    
    // Device information (initialized from AppConfig)
    private val deviceOperatingSystem: String = appConfig.operatingSystem
    /**
     * The versionName from AppConfig is sent by build as operatingSystemVersion.
     */
    private val deviceVendor: String = appConfig.deviceManufacturer
    private val deviceModel: String = appConfig.deviceModel
    private val deviceVersion: String = appConfig.versionName

    /**
     * Reads the current state without resetting it, so calling build twice gives the same request
     * unless fields changed in between. A missing error message falls back first to
     * FirmwareUpdateError.Unknown.message, which may itself be null, and then to "unknown".
     * machinePartNumber is reported as machineMaterialNumber.
     */
    fun build(updateSuccess: Boolean) : VellavikFirmwareUpdateAnalyticsRequest {
        return VellavikFirmwareUpdateAnalyticsRequest(
            firmwareVersionId = firmwareVersionId ?: STRING_UNKNOWN,
            softwarePartNumber = softwarePartNumber ?: STRING_UNKNOWN,
            updateSuccess = updateSuccess,
            returnCode = returnCode ?: FirmwareUpdateError.Unknown.code,
            errorMessage = errorMessage ?: FirmwareUpdateError.Unknown.message ?: STRING_UNKNOWN,
            bytesTransmitted = getTransferredBytesSize(updateFileBytes, transferredProgress),
            averageThroughput = getAverageThroughput(throughputList),
            machineMaterialNumber = machinePartNumber ?: STRING_UNKNOWN,
            machineSerialNumber = machineSerialNumber ?: STRING_UNKNOWN,
            updateTimestampBegin = startUpdateTimestamp?.let { DateFormatter.formatFullDate(it, false) } ?: STRING_UNKNOWN,
            updateTimestampFinish = finishUpdateTimestamp?.let { DateFormatter.formatFullDate(it, false) } ?: STRING_UNKNOWN,
            updateFile = updateFile ?: STRING_UNKNOWN,
            preUpdateApplicationVersion = preUpdateApplicationVersion ?: -1,
            postUpdateApplicationVersion = postUpdateApplicationVersion ?: -1,
            deviceVendor = deviceVendor,
            deviceModel = deviceModel,
            operatingSystem = deviceOperatingSystem,
            operatingSystemVersion = deviceVersion,
            preUpdateBootloaderVersion = preUpdateBootloaderVersion ?: -1,
            preUpdateSoftDeviceVersion = preUpdateSoftDeviceVersion ?: -1,
            postUpdateBootloaderVersion = postUpdateBootloaderVersion ?: -1,
            postUpdateSoftDeviceVersion = postUpdateSoftDeviceVersion ?: -1,
        )
    }

    /**
     * Samples are kept in arrival order and weigh equally in the average.
     */
    fun addThroughput(throughput: Float) {
        throughputList.add(throughput)
    }

    /**
     * Calculates the number of transferred bytes based on the total size in bytes and the progress
     * percentage.
     *
     * @param updateFileSizeBytes The total size of the file in bytes (nullable).
     * @param percentage The percentage of the file transferred (nullable).
     * @return The number of transferred bytes as an integer. If either input is null, returns -1.
     */
    private fun getTransferredBytesSize(updateFileSizeBytes: Long?, percentage: Float?): Int {
        // Multiplies in Double before dividing, then truncates: 2048 bytes at 50f progress gives
        // 2048 * 50 / 100 = 1024.
        return if (updateFileSizeBytes != null && percentage != null) {
            ((updateFileSizeBytes.toDouble() * percentage) / PERCENTAGE_DIVIDER).toInt()
        } else {
            -1 // Return -1 if either input is null.
        }
    }

    /**
     * Calculates the average throughput from a list of throughput values.
     *
     * @param throughputList A list of floating-point throughput values.
     * @return The average throughput as an integer, or -1 if the list is empty.
     */
    private fun getAverageThroughput(throughputList: List<Float>): Int {
        // The Float mean is divided by 1024 and truncated toward zero: samples 1024f and 3072f
        // average 2048, giving 2, while a single 1000f sample gives 0.
        return if (throughputList.isEmpty()) {
            -1 // Return -1 for empty input
        } else {
            (throughputList.sum() / throughputList.size / BYTES_IN_KILOBYTES).toInt()
        }
    }


    /**
     * Lists the raw field values, nulls included, and the derived average throughput. Transferred
     * bytes are not computed here; only updateFileBytes and transferredProgress appear.
     */
    override fun toString(): String {
        val str = StringBuilder()
        str.append("firmwareVersionId: $firmwareVersionId")
        str.append(" softwarePartNumber: $softwarePartNumber")
        str.append(" returnCode: $returnCode")
        str.append(" errorMessage: $errorMessage")
        str.append(" averageThroughput: ${getAverageThroughput(throughputList)}")
        str.append(" machinePartnumber: $machinePartNumber")
        str.append(" machineSerialnumber: $machineSerialNumber")
        str.append(" startUpdateTimestamp: $startUpdateTimestamp")
        str.append(" finishUpdateTimestamp: $finishUpdateTimestamp")
        str.append(" updateFile: $updateFile")
        str.append(" updateFileBytes: $updateFileBytes")
        str.append(" transferredProgress: $transferredProgress")
        str.append(" preUpdateApplicationVersion: $preUpdateApplicationVersion")
        str.append(" postUpdateApplicationVersion: $postUpdateApplicationVersion")
        str.append(" preUpdateBootloaderVersion: $preUpdateBootloaderVersion")
        str.append(" preUpdateSoftDeviceVersion: $preUpdateSoftDeviceVersion")
        str.append(" postUpdateBootloaderVersion: $postUpdateBootloaderVersion")
        str.append(" postUpdateSoftDeviceVersion: $postUpdateSoftDeviceVersion")
        return str.toString()
    }
}
