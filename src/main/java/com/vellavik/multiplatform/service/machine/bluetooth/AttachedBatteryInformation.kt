/*
 * Holds attached-battery details where every field is nullable and defaults to null, so any subset
 * can be supplied.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

data class AttachedBatteryInformation(
    val id: String? = null,
    val materialNumber: String? = null,
    val serialNumber: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val numberOfChargingCycles: Int? = null,
    val numberOfOverheating: Int? = null,
    val numberOfPowerOnCycles: Int? = null,
)
