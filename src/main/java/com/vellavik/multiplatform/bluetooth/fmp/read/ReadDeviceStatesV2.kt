/*
 * Fetches the DeviceStates of a device over FMP v2 as an FmpReader.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.DeviceStates
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Reads the DeviceStates of the device at the address: the request carries an empty device_states, which the
 * response fills.
 */
class ReadDeviceStatesV2(private val address: FmpAddress) : FmpReader<DeviceStates, FmpMessenger> {
    /**
     * Each call builds its own request from App; the answer is decoded as DeviceStates, named by
     * the class argument.
     */
    override suspend fun read(messenger: FmpMessenger): DeviceStates =
        messenger.request(FmpRequest.of(address) { copy(device_states = DeviceStates()) }, DeviceStates::class)
}
