/*
 * Sends a V2 device-identify message to an address, switching identification on or off, and
 * returns the messenger's FmpResponse.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceIdentify
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetIdentifyV2(
    private val address: FmpAddress,
    private val enable: Boolean,
    private val durationInSeconds: Int
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        return messenger.call(
            FmpRequest.of(address) {
                // Unlike the V1 form there is no cap: 80 seconds gives duration 160, and disabling
                // always sends duration 0.
                copy(device_identify = DeviceIdentify(
                    enableIdentify = enable,
                    duration = if (enable) durationInSeconds * 2 else 0
                ))
            },
            options = FmpRequestOptions(receiveRequestTimeoutS = if (enable) durationInSeconds.toLong() else 0L)
        )
    }
}
