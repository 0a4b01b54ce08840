/*
 * Service-data encodings, each identified by the first-byte value given here.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.encodings

enum class ServiceDataEncoding(val encodingValue: Int) {
	Unknown(-1),
	BatteryV1(1),
	CtCompactV1(2),
	CtCompactV2(3),
	GenericAcV2(5),
	BatteryV2(6),
	GenericPowerToolV1(7)
}
