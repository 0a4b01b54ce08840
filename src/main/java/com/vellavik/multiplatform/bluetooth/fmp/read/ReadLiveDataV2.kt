/*
 * Fetches the LiveData of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LiveData of the device at the address: the request carries an empty live_data, which the
 * response fills.
 */
class ReadLiveDataV2(private val address: FmpAddress) : FmpReader<LiveData, FmpMessenger> {
    /**
     * A fresh request from App per call; the reply is decoded as LiveData, the type named by the
     * class argument.
     */
    override suspend fun read(messenger: FmpMessenger): LiveData =
        messenger.request(FmpRequest.of(address) { copy(live_data = LiveData()) }, LiveData::class)
}
