/*
 * Formats FMP traffic events as SharedLogger lines tagged with the device address and a request
 * id. The shared `simplifiedLogging` flag silences the write-success, COBS-decoding and
 * notification-part messages, while sending, receiving and failure messages always print. Sending
 * a request also stamps its id onto the message, so that call changes state as well as logging.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpMessage
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import kotlin.text.HexFormat
import kotlin.text.toHexString

/**
 * Logs the state of a [FmpConnection]! It does NOT log whether the connection state has changed!
 */
internal object FmpConnectionLogger {
    private const val TAG = "FmpLogger"

    /**
     * One global switch for every connection, since this is a singleton; it starts as true, which
     * hides the detailed messages.
     */
    var simplifiedLogging: Boolean = true

    /**
     * Only an FmpRequest receives `loggingRequestId`; other message types are logged without it.
     */
    fun logSendingFmpRequest(fmpMessage: FmpMessage, address: String, requestId: Int) {
        (fmpMessage as? FmpRequest)?.loggingRequestId = requestId
        SharedLogger.v("[$address] [requestId: $requestId] Sending $fmpMessage", tag = TAG)
    }
    fun logWriteCharacteristicSuccess(fmpResponse: FmpResponse, address: String, requestId: Int) {
        if (simplifiedLogging) return
        SharedLogger.v("[$address] [requestId: $requestId] Wrote characteristic!", tag = TAG)
    }
    fun logWriteCharacteristicFailure(throwable: Throwable, address: String, requestId: Int) {
        SharedLogger.e("[$address] [requestId: $requestId] Error while Sending $this, error: $throwable", tag = TAG)
    }

    fun logReceivedDataResponse(fmpResponse: FmpResponse, address: String, requestId: Int) {
        SharedLogger.v("[$address] [requestId: $requestId] Received Data Response $fmpResponse", tag = TAG)
    }

    fun logCobsResponseDecoding(encoded: ByteArray) {
        if (simplifiedLogging) return
        // Prints bytes as space-separated lowercase hex, so {0x01, 0xAB} becomes "01 ab".
        SharedLogger.v("COBS Decoding for Response: ${encoded.toHexString(HexFormat { bytes.byteSeparator = " " })}", tag = TAG)
    }
    fun logReceivedNotificationPart(bytes: ByteArray) {
        if (simplifiedLogging) return
        // `this.bytes` is needed inside the HexFormat builder because the parameter named `bytes`
        // shadows the builder's property.
        SharedLogger.v("Received Notification Part: ${bytes.toHexString(HexFormat { this.bytes.byteSeparator = " " })}", tag = TAG)
    }
}
