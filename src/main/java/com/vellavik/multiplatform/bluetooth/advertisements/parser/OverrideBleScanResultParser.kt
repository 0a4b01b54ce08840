/*
 * Lets a caller swap in replacement service data and manufacturer-specific data for the scan
 * results of one MAC address, and can log the raw bytes of every result passed through. The
 * settings live in one global object, so they apply to every caller until they are reset.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult

object OverrideBleScanResultParser {
    var overriddenMacAddress: String? = null
    var overriddenServiceData: ByteArray? = null
    var overriddenManufacturerSpecificData: ByteArray? = null
    var rawAdvertisementLoggingEnabled: Boolean = false

    fun parse(scanResult: BleScanResult): BleScanResult {
        // A null override field leaves that part of the scan result as it was.
        val newScanResult = if (overriddenMacAddress == scanResult.macAddress) {
            scanResult.copy(
                serviceData = overriddenServiceData ?: scanResult.serviceData,
                manufacturerSpecificData = overriddenManufacturerSpecificData ?: scanResult.manufacturerSpecificData
            )
        } else {
            scanResult
        }
        if (rawAdvertisementLoggingEnabled) {
            SharedLogger.d("Raw serviceData: ${newScanResult.serviceData.joinToString(",")}, manufacturerSpecificData: ${newScanResult.manufacturerSpecificData.joinToString(",")}, macAddress: ${scanResult.macAddress}")
        }
        return newScanResult
    }
}
