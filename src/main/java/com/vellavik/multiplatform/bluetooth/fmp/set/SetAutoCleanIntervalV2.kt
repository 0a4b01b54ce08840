/*
 * Sets only the auto-clean interval: it builds a device config with that one named field, so every
 * other constructor argument takes its default. It then delegates to SetDeviceConfigV2 and returns
 * its response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

class SetAutoCleanIntervalV2(
    private val address: FmpAddress,
    private val seconds: Int
) : FmpSetter<FmpResponse, FmpMessenger> {
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        SetDeviceConfigV2(
            address,
            DeviceConfig(ct_autoclean_interval_s = seconds.toUIntConfigValue())
        ).set(messenger)
}
