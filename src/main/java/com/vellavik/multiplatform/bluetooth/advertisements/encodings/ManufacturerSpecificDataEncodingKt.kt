/*
 * Picks a manufacturer-data encoding from the first byte of the raw data. Empty data, or a byte
 * that matches no listed value, gives Unknown.
 */
@file:JvmName("ManufacturerSpecificDataEncodingKt")

package com.vellavik.multiplatform.bluetooth.advertisements.encodings

import kotlin.jvm.JvmName

fun ManufacturerSpecificDataEncoding(
	manufacturerSpecificData: ByteArray
): ManufacturerSpecificDataEncoding {
	return if (manufacturerSpecificData.isNotEmpty()) {
		val version = manufacturerSpecificData[0]
		// toInt sign-extends the byte, so 0xFF becomes -1 and matches Unknown itself.
		ManufacturerSpecificDataEncoding.entries.firstOrNull { it.encodingValue == version.toInt() } ?: ManufacturerSpecificDataEncoding.Unknown
	} else {
		ManufacturerSpecificDataEncoding.Unknown
	}
}
