/*
 * Thrown by both parsers with the decoded message that no branch accepted; the text embeds that
 * message.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.squareup.wire.Message

internal data class MessageNotSupported(val fmpMessage: Message<*, *>) : IllegalArgumentException("FMP Message is not supported, yet! [$fmpMessage]")
