/*
 * Sends the given BLE FMS config, wrapped in an AdvertisingConfig, to the address and returns the
 * raw FmpResponse from call.
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Writes the advertising configuration of the controller at the address.
 */
class WriteAdvertisingConfigV2(
    private val address: FmpAddress,
    private val config: AdvertisingConfig.BleFmsConfig,
) : FmpWriter<FmpResponse, FmpMessenger> {
    /**
     * The config is fixed at construction, so each write call sends the same settings again.
     */
    override suspend fun write(messenger: FmpMessenger): FmpResponse =
        messenger.call(FmpRequest.of(address) { copy(advertising_config = AdvertisingConfig(config)) })
}
