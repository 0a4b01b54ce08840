/*
 * Sets how long the light persists, in seconds, by building a LightControl with just persistence_s
 * and sending it through SetLightControlV2, returning that call's response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetLightPersistenceV2(
    private val address: FmpAddress,
    private val seconds: Int,
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        // Any other LightControl fields take their constructor defaults, since only persistence_s
        // is passed.
        val lightControl = LightControl(
            persistence_s = seconds.toUIntConfigValue(),
        )
        return SetLightControlV2(address, lightControl)
            .set(messenger)
    }
}
