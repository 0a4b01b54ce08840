/*
 * Switches a work light by wrapping the flag in a light-control message and delegating to
 * SetLightControlV2 for the given address. Each set call builds a new delegate and returns its
 * response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetActivateWorkLightV2(
    private val address: FmpAddress,
    private val activate: Boolean
) : FmpSetter<FmpResponse, FmpMessenger> {
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetLightControlV2(address, LightControl(activate.toBoolValue())).set(messenger)
}
