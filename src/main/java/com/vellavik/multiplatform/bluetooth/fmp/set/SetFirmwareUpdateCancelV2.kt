/*
 * Sends the cancel command to the address and returns the Empty reply that the reified
 * request<Empty> expects.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.request

/**
 * Tells the controller to drop the firmware update in progress.
 */
class SetFirmwareUpdateCancelV2(private val address: FmpAddress) : FmpSetter<Empty, FmpMessenger> {
    /**
     * No FmpRequestOptions are passed here, so unlike the apply command this request sets no
     * timeout of its own.
     */
    override suspend fun set(messenger: FmpMessenger): Empty =
        messenger.request<Empty>(FmpRequest.of(address) { copy(fw_update_cancel = Empty()) })
}
