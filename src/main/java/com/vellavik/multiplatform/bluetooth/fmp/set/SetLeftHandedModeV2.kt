/*
 * Sends one request to the given address whose device config carries only the left-handed flag,
 * converted by toBoolValue, and returns the device's response unchanged.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetLeftHandedModeV2(
    private val address: FmpAddress,
    private val activate: Boolean,
) : FmpSetter<FmpResponse, FmpMessenger> {

    /**
     * copy runs on the lambda's receiver, so only device_config is replaced and its other fields
     * keep their values.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse = messenger.call(FmpRequest.of(address) { ->
        copy(device_config = DeviceConfig(activate.toBoolValue()))
    })
}
