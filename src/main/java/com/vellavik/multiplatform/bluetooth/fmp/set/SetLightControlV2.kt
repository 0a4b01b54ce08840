/*
 * Sends one request to the given address carrying the supplied LightControl as given and returns
 * the response. SetLightPersistenceV2 routes its persistence value through here.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetLightControlV2(
    private val address: FmpAddress,
    private val lightControl: LightControl,
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        // Only light_control on the lambda's receiver is replaced by copy; every other field of
        // that receiver stays as it was.
        return messenger.call(FmpRequest.of(address) { ->
            copy(light_control = lightControl)
        })
    }
}
