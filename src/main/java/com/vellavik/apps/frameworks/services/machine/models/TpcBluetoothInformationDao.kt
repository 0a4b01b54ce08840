/*
 * Firebase Realtime Database model for a machine's Bluetooth details: three feature flags plus
 * five nested fault records, each stored under a fixed key. Reading relies on the @PropertyName
 * annotations, while writing goes through toMap, whose keys come from the companion constants, so
 * both paths must use the same strings. Every parameter defaults to null, so Kotlin emits the
 * no-argument constructor that Firebase needs when deserializing.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Keys in the stored node that have no matching property are ignored during deserialization.
 */
@IgnoreExtraProperties
data class TpcBluetoothInformationDao(
    @PropertyName("hasLightControl")
    val hasLightControl: Any? = null,
    @PropertyName("hasLeftHandedMode")
    val hasLeftHandedMode: Any? = null,
    @PropertyName("hasSlowAccelerationMode")
    val hasSlowAccelerationMode: Any? = null,
    @PropertyName("electronicsFault")
    val faultElectronicsDao: FaultInformationDao? = null,
    @PropertyName("temperatureFault")
    val faultTemperatureDao: FaultInformationDao? = null,
    @PropertyName("batteryEmptyFault")
    val faultBatteryEmptyDao: FaultInformationDao? = null,
    @PropertyName("motorFault")
    val faultMotorDao: FaultInformationDao? = null,
    @PropertyName("kickbackFault")
    val faultKickbackDao: FaultInformationDao? = null,
) {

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

    /**
     * Each fault is flattened through its own toMap, and a null fault leaves null as that key's
     * value before mapOfNonNull receives the pairs.
     */
    @Exclude
    fun toMap() =
        mapOfNonNull(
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
