/*
 * Holds Bluetooth capability flags and five fault records in the shape stored in Firebase, under
 * the keys in the companion. Firebase reads and writes the fields through the PropertyName
 * annotations. toMap builds the same keys by hand, nesting each fault record as its own map, for
 * writes that take a map.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Keys under the stored node that match no field are ignored when Firebase maps it to this class.
 */
@IgnoreExtraProperties
data class TdcBluetoothInformationDao(
    @get:PropertyName(HAS_LIGHT_CONTROL)
    @field:PropertyName(HAS_LIGHT_CONTROL)
    val hasLightControl: Any? = null,

    @get:PropertyName(HAS_LEFT_HANDED_MODE)
    @field:PropertyName(HAS_LEFT_HANDED_MODE)
    val hasLeftHandedMode: Any? = null,

    @get:PropertyName(HAS_SLOW_ACCELERATION_MODE)
    @field:PropertyName(HAS_SLOW_ACCELERATION_MODE)
    val hasSlowAccelerationMode: Any? = null,

    @get:PropertyName(FAULT_ELECTRONICS)
    @field:PropertyName(FAULT_ELECTRONICS)
    val faultElectronicsDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_TEMPERATURE)
    @field:PropertyName(FAULT_TEMPERATURE)
    val faultTemperatureDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_BATTERY_EMPTY)
    @field:PropertyName(FAULT_BATTERY_EMPTY)
    val faultBatteryEmptyDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_MOTOR)
    @field:PropertyName(FAULT_MOTOR)
    val faultMotorDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_KICKBACK)
    @field:PropertyName(FAULT_KICKBACK)
    val faultKickbackDao: FaultInformationDao? = null,
) {
    /**
     * Uses the same constants as the annotations, so hand-built maps and Firebase-mapped objects
     * agree on key names. A null fault passes null to mapOfNonNull.
     */
    @Exclude
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        HAS_LIGHT_CONTROL to hasLightControl,
        HAS_LEFT_HANDED_MODE to hasLeftHandedMode,
        HAS_SLOW_ACCELERATION_MODE to hasSlowAccelerationMode,
        FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
        FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
        FAULT_BATTERY_EMPTY to faultBatteryEmptyDao?.toMap(),
        FAULT_MOTOR to faultMotorDao?.toMap(),
        FAULT_KICKBACK to faultKickbackDao?.toMap(),
    )

    companion object {
        const val HAS_LIGHT_CONTROL: String = "hasLightControl"
        const val HAS_LEFT_HANDED_MODE: String = "hasLeftHandedMode"
        const val HAS_SLOW_ACCELERATION_MODE: String = "hasSlowAccelerationMode"
        // Flag keys equal the property names, but fault keys put Fault last (faultMotorDao is
        // stored as motorFault), so renaming a property must not change these strings.
        const val FAULT_ELECTRONICS = "electronicsFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_BATTERY_EMPTY = "batteryEmptyFault"
        const val FAULT_MOTOR = "motorFault"
        const val FAULT_KICKBACK = "kickbackFault"
    }

}
