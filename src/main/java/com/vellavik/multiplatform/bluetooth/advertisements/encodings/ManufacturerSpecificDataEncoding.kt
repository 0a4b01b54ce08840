/*
 * Manufacturer-data encodings, each identified by its leading byte value. Unknown (-1) covers data
 * that matches no other entry.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.encodings

enum class ManufacturerSpecificDataEncoding(internal val encodingValue: Int) {
	Unknown(-1),
	DfuV1(1),
	GenericAcV2(3),
	DfuV2(4),
	GenericBatteryToolV1(5),
	CTDevice(6),
	BatteryPoweredSaw(7),
	PowerTool(8)
}
