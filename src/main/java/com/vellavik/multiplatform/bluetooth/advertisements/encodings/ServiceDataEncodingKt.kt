/*
 * Reads the first byte of the service data and returns the entry with that encodingValue. If no
 * entry matches, or the array is empty, it returns Unknown.
 */
@file:JvmName("ServiceDataEncodingKt")

package com.vellavik.multiplatform.bluetooth.advertisements.encodings

import kotlin.jvm.JvmName

fun ServiceDataEncoding(
	serviceData: ByteArray
): ServiceDataEncoding {
	return if (serviceData.isNotEmpty()) {
		val version = serviceData[0]
		ServiceDataEncoding.entries.firstOrNull { it.encodingValue == version.toInt() } ?: ServiceDataEncoding.Unknown
	} else {
		ServiceDataEncoding.Unknown
	}
}
