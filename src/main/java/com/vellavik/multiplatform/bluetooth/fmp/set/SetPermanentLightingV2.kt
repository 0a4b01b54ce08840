/*
 * Sends a work-light control update whose only assigned field is the long persistence duration,
 * taken from the constructor's seconds, by delegating to SetLightControlV2 with the same address.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Set the permanent lighting duration of the work light in seconds
 */
class SetPermanentLightingV2(
    private val address: FmpAddress,
    private val seconds: Int,
) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * No range check happens in this class, so a negative seconds value reaches toUIntConfigValue
     * as is; the result is whatever the delegated setter returns.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetLightControlV2(
            address,
            LightControl(
                persistence_long_s = seconds.toUIntConfigValue()
            )
        ).set(messenger)
}
