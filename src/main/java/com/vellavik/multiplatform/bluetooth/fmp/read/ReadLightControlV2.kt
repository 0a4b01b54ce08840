/*
 * Fetches a device's LightControl over FMP v2 behind the FmpReader interface.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the LightControl of the device at the address: the request carries an empty light_control, which the
 * response fills.
 */
class ReadLightControlV2(private val address: FmpAddress) : FmpReader<LightControl, FmpMessenger> {
    /**
     * Every call builds its own request from App; LightControl::class selects the payload type the
     * answer is decoded as.
     */
    override suspend fun read(messenger: FmpMessenger): LightControl =
        messenger.request(FmpRequest.of(address) { copy(light_control = LightControl()) }, LightControl::class)
}
