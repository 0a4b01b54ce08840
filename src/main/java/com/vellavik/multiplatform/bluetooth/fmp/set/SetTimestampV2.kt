/*
 * Sends the current time and returns the raw FmpResponse from call.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import java.time.Instant

/**
 * Sets the Bluetooth controller's clock to now.
 */
class SetTimestampV2 : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * Instant.now() is read while the request is built, just before sending; the address is fixed,
     * not chosen by the caller.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        messenger.call(FmpRequest.of(FmpAddress.BluetoothController) { copy(device_timestamp = Instant.now()) })
}
