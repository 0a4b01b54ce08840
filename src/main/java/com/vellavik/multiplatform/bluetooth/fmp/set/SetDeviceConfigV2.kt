/*
 * Sends a caller-built DeviceConfig whole to one FmpAddress in a single messenger call and returns
 * the response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetDeviceConfigV2(
    private val address: FmpAddress, private val deviceConfig: DeviceConfig
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        // The qualified this@SetDeviceConfigV2 makes plain that deviceConfig is this setter's
        // property, not something on the copy block's receiver.
        return messenger.call(FmpRequest.of(address) { copy(device_config = this@SetDeviceConfigV2.deviceConfig) })
    }
}
