/*
 * Asks the device at an FmpAddress to set its idle power-off timeout to the given seconds, in one
 * messenger call whose response is returned.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.IdlePowerOff
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * 自动关闭时间
 */
class SetAutoOffV2(
    private val address: FmpAddress, private val seconds: Int
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        // Only idle_power_off is filled in, and seconds goes through toUIntValue before it is
        // sent.
        return messenger.call(FmpRequest.of(address) { copy(device_config = DeviceConfig(idle_power_off = IdlePowerOff(auto_power_off_s = seconds.toUIntValue()))) })
    }
}
