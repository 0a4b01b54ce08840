/*
 * Fetches a device's ExoState over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the ExoState of the device at the address: the request carries an empty exo_state, which the
 * response fills.
 */
class ReadExoStateV2(private val address: FmpAddress) : FmpReader<ExoState, FmpMessenger> {
    /**
     * A fresh request from App per call; ExoState::class tells the messenger which payload type to
     * decode from the reply.
     */
    override suspend fun read(messenger: FmpMessenger): ExoState =
        messenger.request(FmpRequest.of(address) { copy(exo_state = ExoState()) }, ExoState::class)
}
