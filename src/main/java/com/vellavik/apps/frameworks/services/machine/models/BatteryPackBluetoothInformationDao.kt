/*
 * Holds a battery pack's Bluetooth readings in the shape stored in the Firebase Realtime Database,
 * and flattens them into a key-value map for writes. The companion constants serve both as the
 * property names the database mapper uses and as the keys of toMap, so a stored record and a map
 * built by toMap share one set of keys.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Unknown keys in a stored record are ignored when reading. Every parameter defaults to null, so
 * the class gets the no-argument constructor the database mapper needs. PropertyName on both the
 * field and the getter keeps reads and writes on the constant key.
 */
@IgnoreExtraProperties
data class BatteryPackBluetoothInformationDao(
    @field:PropertyName(CAPACITY) @get:PropertyName(CAPACITY) val capacity: Int? = null,
    @field:PropertyName(LEVEL) @get:PropertyName(LEVEL) val level: Int? = null,
    @field:PropertyName(NUMBER_OF_CHARGING_CYCLES) @get:PropertyName(NUMBER_OF_CHARGING_CYCLES) val numberOfChargingCycles: Int? = null,
    @field:PropertyName(NUMBER_OF_OVERHEATING) @get:PropertyName(NUMBER_OF_OVERHEATING) val numberOfOverheating: Int? = null,
    @field:PropertyName(NUMBER_OF_POWER_ON_CYCLES) @get:PropertyName(NUMBER_OF_POWER_ON_CYCLES) val numberOfPowerOnCycles: Int? = null,
    @field:PropertyName(STATE) @get:PropertyName(STATE) val state: Int? = null,
    @field:PropertyName(TEMPERATURE) @get:PropertyName(TEMPERATURE) val temperature: Int? = null,
    @field:PropertyName(TEMPERATURE_CONDITION) @get:PropertyName(TEMPERATURE_CONDITION) val temperatureCondition: Int? = null,
    @field:PropertyName(VOLTAGE) @get:PropertyName(VOLTAGE) val voltage: Int? = null,
    @field:PropertyName(CHARGE_INFO) @get:PropertyName(CHARGE_INFO) val chargeInfo: Int? = null,
    @field:PropertyName(DISCHARGE_INFO) @get:PropertyName(DISCHARGE_INFO) val dischargeInfo: Int? = null
) {
    /**
     * Marked Exclude so the database mapper does not serialize it as a property. The result comes
     * from mapOfNonNull applied to the eleven key-value pairs below.
     */
    @Exclude
    fun toMap(): Map<String, Any?> {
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
            DISCHARGE_INFO to dischargeInfo
        )
    }

    /**
     * Renaming a constant changes the stored key for both the annotations and toMap, so records
     * saved under the old key would no longer map onto the field.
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
