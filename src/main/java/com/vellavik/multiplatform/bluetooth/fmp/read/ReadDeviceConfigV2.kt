/*
 * Fetches the DeviceConfig of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the DeviceConfig of the device at the address: the request carries an empty device_config, which the
 * response fills.
 */
class ReadDeviceConfigV2(private val address: FmpAddress) : FmpReader<DeviceConfig, FmpMessenger> {
    /**
     * A new request from App is built on every call, and DeviceConfig::class selects the payload
     * type the answer is decoded as.
     */
    override suspend fun read(messenger: FmpMessenger): DeviceConfig =
        messenger.request(FmpRequest.of(address) { copy(device_config = DeviceConfig()) }, DeviceConfig::class)
}
