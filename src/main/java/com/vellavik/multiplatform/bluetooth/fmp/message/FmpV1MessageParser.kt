/*
 * Decodes V1 payloads, which carry no addresses. It first tries the full V1 envelope, classifying
 * it as a response before a request. Any failure, including MessageNotSupported, is logged, and
 * the bytes are reparsed as a bare MessageResponse whose return code becomes a generic response.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.vellavik.fmpprotobuf.V1
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

object FmpV1MessageParser {

    fun parse(messageData: ByteArray): FmpMessage {
        return try {
            parse(V1.ADAPTER.decode(messageData))
        } catch (t: Throwable) {
            SharedLogger.e("FMP v1 message parse error", t)
            parse(V1.MessageResponse.ADAPTER.decode(messageData))
        }
    }

    private fun parse(message: V1.MessageResponse): FmpResponse {
        return FmpResponse.createGeneric(FmpVersion.V1, null, null, null, message.return_code)
    }

    private fun parse(message: V1): FmpMessage {
        // Only whether an extractor returns non-null matters; its value is discarded and the whole
        // message is passed on.
        return FMP_V1_RESPONSES.firstNotNullOfOrNull { it(message) }?.let {
            FmpResponse.of(message)
        } ?: FMP_V1_REQUESTS.firstNotNullOfOrNull { it(message) }?.let {
            FmpRequest.of(message)
        } ?: throw MessageNotSupported(message)
    }
}
