/*
 * Reads TraceData with a single FMPv1 message request for message ID 11. Before sending, the
 * address is checked, and the main machine controller is rejected.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadTraceDataV1(private val address: FmpAddress) : FmpReader<TraceData, FmpMessenger> {
    override suspend fun read(messenger: FmpMessenger): TraceData {
        // This request isn't valid for the main machine controller over FMPv1, so the check throws
        // before anything is sent.
        if (address == FmpAddress.MainMachineController) {
            throw IllegalStateException("FMPv1 does not support machine trace data")
        }

        return messenger.request(
            fmpRequest = FmpRequest.of(
                v1 = V1(
                    message_request = V1.MessageRequest(
                        messageId = 11
                    )
                )
            ),
            clazz = TraceData::class
        )
    }
}
