/*
 * Sends the apply command with per-request options: the constructor's timeout goes into
 * FmpRequestOptions, and the reified request<Empty> expects an Empty reply, which set returns.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.request

/**
 * Tells the controller to install the firmware image it received; the answer may take
 * receiveRequestTimeoutS seconds.
 */
class SetFirmwareUpdateApplyV2(
    private val address: FmpAddress,
    private val receiveRequestTimeoutS: Long,
) : FmpSetter<Empty, FmpMessenger> {
    /**
     * Only receiveRequestTimeoutS is passed to FmpRequestOptions; every other option keeps its
     * default.
     */
    override suspend fun set(messenger: FmpMessenger): Empty =
        messenger.request<Empty>(
            FmpRequest.of(address) { copy(fw_update_apply = Empty()) },
            FmpRequestOptions(receiveRequestTimeoutS = receiveRequestTimeoutS)
        )
}
