/*
 * Battery-pack readings travel as one serializable record of nullable integers, and toMap turns
 * them into a string-keyed map using the companion's key constants. The map's value type is
 * non-null Any, so fields left null cannot appear in it as values.
 */
package com.vellavik.firebase.machine.bluetooth.battery

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a field leaves that field null
 * instead of failing.
 */
@Serializable
data class BatteryPackBluetoothInformationDao(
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
    val dischargeInfo: Int? = null,
) {
    /**
     * Builds the map through mapOfNonNull, pairing each key constant with the property of the same
     * name.
     */
    fun toMap(): Map<String, Any> {
        return mapOfNonNull(
            CAPACITY to capacity,
            LEVEL to level,
            NUMBER_OF_CHARGING_CYCLES to numberOfChargingCycles,
            NUMBER_OF_OVERHEATING to numberOfOverheating,
            NUMBER_OF_POWER_ON_CYCLES to numberOfPowerOnCycles,
            STATE to state,
            TEMPERATURE to temperature,
            TEMPERATURE_CONDITION to temperatureCondition,
            VOLTAGE to voltage,
            CHARGE_INFO to chargeInfo,
            DISCHARGE_INFO to dischargeInfo,
        )
    }

    /**
     * Each key string equals its property's name, which is also the default kotlinx serialized
     * name. Rename both together to keep toMap and the serialized form aligned.
     */
    companion object {
        const val CAPACITY = "capacity"
        const val LEVEL = "level"
        const val NUMBER_OF_CHARGING_CYCLES = "numberOfChargingCycles"
        const val NUMBER_OF_OVERHEATING = "numberOfOverheating"
        const val NUMBER_OF_POWER_ON_CYCLES = "numberOfPowerOnCycles"
        const val STATE = "state"
        const val TEMPERATURE = "temperature"
        const val TEMPERATURE_CONDITION = "temperatureCondition"
        const val VOLTAGE = "voltage"
        const val CHARGE_INFO = "chargeInfo"
        const val DISCHARGE_INFO = "dischargeInfo"
    }
}
