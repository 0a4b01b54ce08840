/*
 * Sends a wake_up command, an Empty message, to the address and returns the raw FmpResponse from
 * call.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Wakes the controller at the address up.
 */
class SetWakeUpV2(private val address: FmpAddress) : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * No reply type is checked; whatever call returns is passed back to the caller.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        messenger.call(FmpRequest.of(address) { copy(wake_up = Empty()) })
}
