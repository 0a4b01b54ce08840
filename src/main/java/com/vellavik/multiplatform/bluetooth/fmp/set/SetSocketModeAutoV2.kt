/*
 * Turns automatic socket mode on or off by building a DeviceConfig with only socket_automode
 * assigned and handing it, with the target address, to SetDeviceConfigV2.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Enable or disable the auto mode for sockets
 */
class SetSocketModeAutoV2(
    private val address: FmpAddress,
    private val socketModeAuto: Boolean,
) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * Other DeviceConfig fields keep their constructor defaults; the Boolean is converted with
     * toBoolValue before packing, and the delegated setter's response is returned as is.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetDeviceConfigV2(
            address,
            DeviceConfig(
                socket_automode = socketModeAuto.toBoolValue()
            )
        ).set(messenger)
}
