/*
 * Holds a battery pack's Bluetooth readings as eleven optional integers. Each defaults to null, so
 * any subset can be set.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.battery

data class BatteryPackBluetoothInformation(

    val capacity: Int? = null,

    val level: Int? = null,

    val numberOfChargingCycles: Int? = null,

    val numberOfOverheating: Int? = null,

    val numberOfPowerOnCycles: Int? = null,

    val state: Int? = null,

    val temperature: Int? = null,

    val temperatureCondition: Int? = null,

    val voltage: Int? = null,

    val chargeInfo: Int? = null,

    val dischargeInfo: Int? = null
)
