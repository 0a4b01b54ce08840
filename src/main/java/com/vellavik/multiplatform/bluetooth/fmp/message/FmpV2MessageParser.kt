/*
 * Decodes a V2 envelope and dispatches on whichever part is set, checking request, then response,
 * then event; the first non-null one wins. Addresses come from the frame header.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.vellavik.fmpprotobuf.V2
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress

object FmpV2MessageParser {

    fun parse(originAddress: FmpAddress, targetAddress: FmpAddress, messageData: ByteArray): FmpMessage {
        val v2Message = V2.ADAPTER.decode(messageData)
        return v2Message.run {
            when {
                request != null -> FmpRequest.of(originAddress, targetAddress, v2Message)
                response != null -> FmpResponse.of(originAddress, targetAddress, response!!)
                event != null -> FmpEvent.of(originAddress, targetAddress, event!!)
                else -> throw MessageNotSupported(v2Message)
            }
        }
    }
}
