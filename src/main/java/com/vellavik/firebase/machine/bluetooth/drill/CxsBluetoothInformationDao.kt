/*
 * Holds three nullable feature flags and four nullable fault records, decoded and encoded with
 * kotlinx.serialization and turned into a string-keyed map by toMap, whose keys come from the same
 * companion constants as the serial names.
 */
package com.vellavik.firebase.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any of these keys still decodes, leaving that
 * property null.
 */
@Serializable
data class CxsBluetoothInformationDao(
    val hasLightControl: FirebaseBoolean? = null,
    val hasLeftHandedMode: FirebaseBoolean? = null,
    val hasSlowAccelerationMode: FirebaseBoolean? = null,
    @SerialName(FAULT_ELECTRONICS) val faultElectronicsDao: FaultInformationDao? = null,
    @SerialName(FAULT_TEMPERATURE) val faultTemperatureDao: FaultInformationDao? = null,
    @SerialName(FAULT_BATTERY_EMPTY) val faultBatteryEmptyDao: FaultInformationDao? = null,
    @SerialName(FAULT_MOTOR) val faultMotorDao: FaultInformationDao? = null
) {
    companion object {
        const val HAS_LIGHT_CONTROL = "hasLightControl"
        const val HAS_LEFT_HANDED_MODE = "hasLeftHandedMode"
        const val HAS_SLOW_ACCELERATION_MODE = "hasSlowAccelerationMode"
        const val FAULT_ELECTRONICS = "electronicsFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_BATTERY_EMPTY = "batteryEmptyFault"
        const val FAULT_MOTOR = "motorFault"
    }

    /**
     * Each fault record becomes its own nested map, or null when absent; every pair then goes
     * through mapOfNonNull.
     */
    fun toMap(): Map<String, Any?> {
        return mapOfNonNull(
            HAS_LIGHT_CONTROL to hasLightControl,
            HAS_LEFT_HANDED_MODE to hasLeftHandedMode,
            HAS_SLOW_ACCELERATION_MODE to hasSlowAccelerationMode,
            FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
            FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
            FAULT_BATTERY_EMPTY to faultBatteryEmptyDao?.toMap(),
            FAULT_MOTOR to faultMotorDao?.toMap()
        )
    }
}
