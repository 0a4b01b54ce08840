/*
 * Sets the work light's brightness by building a LightControl with only brightness_percent
 * assigned and delegating it, with the address, to SetLightControlV2.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Set the dim value of the work light
 */
class SetWorkLightDimV2(
    private val address: FmpAddress,
    private val dimValue: Int,
) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * dimValue is passed to toUIntConfigValue without a range check here, and the delegated
     * setter's response is returned unchanged.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetLightControlV2(
            address,
            LightControl(
                brightness_percent = dimValue.toUIntConfigValue()
            )
        ).set(messenger)
}
