/*
 * A closed set of two stateless singleton cases, matched exhaustively with when.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

sealed class FmpUnknownResponse {
    data object MessageNotSet : FmpUnknownResponse()
    data object UnknownGeneric : FmpUnknownResponse()
}
