/*
 * Sets the work light's brightness and on/off state in one request: both values go into a single
 * LightControl, which SetLightControlV2 sends to the given address.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Set the dim and active value of the work light
 */
class SetWorkLightDimAndActivate(
    private val address: FmpAddress,
    private val dimValue: Int,
    private val activate: Boolean,
) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * Packing brightness_percent and on together lets one call carry both changes instead of two
     * separate setter calls; dimValue is not range-checked here before toUIntConfigValue.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetLightControlV2(
            address,
            LightControl(
                brightness_percent = dimValue.toUIntConfigValue(),
                on = activate.toBoolValue()
            )
        ).set(messenger)
}
