/*
 * Bundles the protocol version, the addresses and a payload builder that is handed the request id
 * on each send. The three of factories differ in what that builder does with the id: the V1 one
 * ignores it, the App one starts from V2.Request(id = requestId) and then applies the caller's
 * lambda, and the resend one replaces only the id of the nested request, leaving request null when
 * the V2 carries none.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.squareup.wire.Message
import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.V2
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

/**
 * A request to a device. A V1 request is the V1 message as given; a V2 request is built per send,
 * because it carries the request id that the response echoes.
 */
class FmpRequest private constructor(
    override val fmpVersion: FmpVersion,
    override val originAddress: FmpAddress?,
    override val targetAddress: FmpAddress?,
    override val generatePayload: (requestId: Int) -> Message<*, *>,
) : FmpMessage {

    /**
     * The request id it was last sent with, for the log.
     */
    var loggingRequestId: Int? = null

    /**
     * Builds the payload again just to print it, using 0 when loggingRequestId is null.
     */
    override fun toString(): String =
        "FmpRequest($fmpVersion, $originAddress -> $targetAddress, id: $loggingRequestId, ${generatePayload(loggingRequestId ?: 0)})"

    companion object {
        /**
         * V1 requests have no addresses, and every send returns the same V1 instance.
         */
        fun of(v1: V1): FmpRequest = FmpRequest(FmpVersion.V1, null, null) { v1 }

        /**
         * A V2 request from the app to [targetAddress]; [request] fills the fields of the request.
         */
        fun of(targetAddress: FmpAddress, request: V2.Request.() -> V2.Request): FmpRequest =
            FmpRequest(FmpVersion.V2, FmpAddress.App, targetAddress) { requestId ->
                V2(request = V2.Request(id = requestId).request())
            }

        /**
         * A received V2 request, sent again as it is.
         */
        fun of(originAddress: FmpAddress, targetAddress: FmpAddress, v2: V2): FmpRequest =
            FmpRequest(FmpVersion.V2, originAddress, targetAddress) { requestId ->
                v2.copy(request = v2.request?.copy(id = requestId))
            }
    }
}
