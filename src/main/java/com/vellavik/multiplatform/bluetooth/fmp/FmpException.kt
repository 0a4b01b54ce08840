/*
 * A sealed hierarchy of protocol errors, so a `when` over FmpException can be exhaustive. Each
 * subclass builds its message from its own fields.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.fmpprotobuf.scheme.ReturnCode

/**
 * An Exception for generic errors that can happen in communication with the controller.
 */
sealed class FmpException(override val message: String, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * A missing bound prints as "<". For example, ValueOutOfBounds("speed", 40, maxBound = 30)
     * reads "Value speed(40) is out of bounds <..30".
     */
    data class ValueOutOfBounds(
        val name: String,
        val value: Any,
        val minBound: Any? = null,
        val maxBound: Any? = null,
    ) : FmpException("Value $name($value) is out of bounds ${minBound ?: "<"}..${maxBound ?: "<"}")

    data object NoTargetAddress : FmpException("No target address specified")

    data class ControllerInactive(val address: FmpAddress): FmpException("Controller on address $address is inactive")

    /**
     * Carries the BLE device address string, not an FmpAddress.
     */
    data class NotConnected(val address: String) : FmpException("The connection is not established, or got disconnected on address: $address")

    /**
     * Wraps the protobuf ReturnCode that the controller sent back.
     */
    data class ResponseError(val returnCode: ReturnCode) : FmpException("The response had ReturnCode: $returnCode")

    data object MaxLogEntryReached : FmpException("The maximum log entry was reached")
}
