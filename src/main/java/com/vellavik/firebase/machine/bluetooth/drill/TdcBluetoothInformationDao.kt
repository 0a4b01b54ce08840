/*
 * Carries feature flags and five fault records, which kotlinx.serialization reads and writes, and
 * flattens them into a string-keyed map. The fault fields take their serial names from the
 * companion constants, so serialization and toMap use the same keys. The flag fields serialize
 * under their property names, which the HAS_ constants repeat.
 */
package com.vellavik.firebase.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes.
 */
@Serializable
data class TdcBluetoothInformationDao(
    val hasLightControl: FirebaseBoolean? = null,
    val hasLeftHandedMode: FirebaseBoolean? = null,
    val hasSlowAccelerationMode: FirebaseBoolean? = null,
    @SerialName(FAULT_ELECTRONICS)
    val faultElectronicsDao: FaultInformationDao? = null,
    @SerialName(FAULT_TEMPERATURE)
    val faultTemperatureDao: FaultInformationDao? = null,
    @SerialName(FAULT_BATTERY_EMPTY)
    val faultBatteryEmptyDao: FaultInformationDao? = null,
    @SerialName(FAULT_MOTOR)
    val faultMotorDao: FaultInformationDao? = null,
    @SerialName(FAULT_KICKBACK)
    val faultKickbackDao: FaultInformationDao? = null,
) {

    /**
     * Each fault is nested as its own toMap() result. The safe call passes null for an absent
     * fault without calling toMap.
     */
    fun toMap(): Map<String, Any?> {
        return mapOfNonNull(
            HAS_LIGHT_CONTROL to hasLightControl,
            HAS_LEFT_HANDED_MODE to hasLeftHandedMode,
            HAS_SLOW_ACCELERATION_MODE to hasSlowAccelerationMode,
            FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
            FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
            FAULT_BATTERY_EMPTY to faultBatteryEmptyDao?.toMap(),
            FAULT_MOTOR to faultMotorDao?.toMap(),
            FAULT_KICKBACK to faultKickbackDao?.toMap(),
        )
    }

    /**
     * Editing a FAULT_ constant renames both the serialized field and its map key. Editing a HAS_
     * constant changes only the map key.
     */
    companion object {
        const val HAS_LIGHT_CONTROL = "hasLightControl"
        const val HAS_LEFT_HANDED_MODE = "hasLeftHandedMode"
        const val HAS_SLOW_ACCELERATION_MODE = "hasSlowAccelerationMode"
        const val FAULT_ELECTRONICS = "electronicsFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_BATTERY_EMPTY = "batteryEmptyFault"
        const val FAULT_MOTOR = "motorFault"
        const val FAULT_KICKBACK = "kickbackFault"
    }
}
