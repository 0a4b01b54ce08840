/*
 * Fetches one AdvertisingConfig from a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the AdvertisingConfig of the device at the address: the request carries an empty advertising_config, which the
 * response fills.
 */
class ReadAdvertisingConfigV2(private val address: FmpAddress) : FmpReader<AdvertisingConfig, FmpMessenger> {
    /**
     * Each call builds a new request from App to the address; the class argument names the payload
     * type the answer is decoded as.
     */
    override suspend fun read(messenger: FmpMessenger): AdvertisingConfig =
        messenger.request(FmpRequest.of(address) { copy(advertising_config = AdvertisingConfig()) }, AdvertisingConfig::class)
}
