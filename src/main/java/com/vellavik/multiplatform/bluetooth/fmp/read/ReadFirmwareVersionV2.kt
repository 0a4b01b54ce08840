/*
 * Fetches the FirmwareVersion of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the FirmwareVersion of the device at the address: the request carries an empty firmware_version, which the
 * response fills.
 */
class ReadFirmwareVersionV2(private val address: FmpAddress) : FmpReader<FirmwareVersion, FmpMessenger> {
    /**
     * A new request from App is built on each call, and the class argument makes the answer decode
     * as FirmwareVersion.
     */
    override suspend fun read(messenger: FmpMessenger): FirmwareVersion =
        messenger.request(FmpRequest.of(address) { copy(firmware_version = FirmwareVersion()) }, FirmwareVersion::class)
}
