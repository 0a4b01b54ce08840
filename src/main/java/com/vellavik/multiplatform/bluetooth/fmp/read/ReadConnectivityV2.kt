/*
 * Fetches a device's Connectivity over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.Connectivity
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the Connectivity of the device at the address: the request carries an empty connectivity_status, which the
 * response fills.
 */
class ReadConnectivityV2(private val address: FmpAddress) : FmpReader<Connectivity, FmpMessenger> {
    /**
     * A fresh request from App is built per call; Connectivity::class tells the messenger which
     * payload type to decode from the answer.
     */
    override suspend fun read(messenger: FmpMessenger): Connectivity =
        messenger.request(FmpRequest.of(address) { copy(connectivity_status = Connectivity()) }, Connectivity::class)
}
