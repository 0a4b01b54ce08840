/*
 * Declares the suspending contract that turns a raw BLE scan result into a VellavikAdvertisement,
 * with null allowed as the result.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult

interface VellavikAdvertisementParser {
    suspend fun parse(scanResult: BleScanResult): VellavikAdvertisement?
}
