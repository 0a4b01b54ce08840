/*
 * Zero byte that ends each FMP message in a notification stream.
 */
@file:JvmName("FmpNotificationDecoderKt")

package com.vellavik.multiplatform.bluetooth.fmp

internal const val MSG_DELIMITER = 0x00.toByte()
internal val MSG_DELIMITER_ARRAY = byteArrayOf(MSG_DELIMITER)
