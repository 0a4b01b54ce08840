/*
 * Enables or disables automatic start of the work light by building a LightControl with only
 * auto_mode_enabled assigned and passing it, with the address, to SetLightControlV2.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Enable or disable the automatic start of the work light
 */
class SetWorkLightAutoStartV2(
    private val address: FmpAddress,
    private val activate: Boolean,
) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * Other LightControl fields keep their constructor defaults; activate is wrapped with
     * toBoolValue, and the delegated setter's response is returned unchanged.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetLightControlV2(
            address,
            LightControl(
                auto_mode_enabled = activate.toBoolValue()
            )
        ).set(messenger)
}
