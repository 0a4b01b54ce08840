/*
 * Holds a dust extractor's Bluetooth readings (power level, cycles, hose, auto-clean settings and
 * six fault records) as a serializable data class whose fields all default to null. toMap turns
 * the same fields into a string-keyed map through mapOfNonNull, using the companion key constants
 * and nesting each fault record's own toMap result.
 */
package com.vellavik.firebase.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CtCompactV2BluetoothInformationDao(
    val powerLevel: Int? = null,
    val operatingCycles: Int? = null,
    @SerialName("dustClass") val dustClassString: String? = null,
    val hoseDiameter: Int? = null,
    @SerialName("electronicsFault") val faultElectronicsDao: FaultInformationDao? = null,
    @SerialName("motorTemperatureFault") val faultMotorTemperatureDao: FaultInformationDao? = null,
    @SerialName("electronicsTemperatureFault") val faultElectronicsTemperatureDao: FaultInformationDao? = null,
    @SerialName("airFlowFault") val faultAirflowDao: FaultInformationDao? = null,
    @SerialName("waterLevelFault") val faultWaterLevelDao: FaultInformationDao? = null,
    @SerialName("motorFault") val faultMotorDao: FaultInformationDao? = null,
    val supportsAutoClean: FirebaseBoolean? = null,
    val autoCleanInterval: Int? = null,
    val autoCleanValues: List<Int>? = null,
) {
    /**
     * A null fault stays null through the safe call instead of becoming a map; supportsAutoClean
     * and autoCleanValues are placed in the map as they are.
     */
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        POWER_LEVEL to powerLevel,
        OPERATING_CYCLES to operatingCycles,
        DUST_CLASS to dustClassString,
        HOSE_DIAMETER to hoseDiameter,
        FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
        FAULT_MOTOR_TEMPERATURE to faultMotorTemperatureDao?.toMap(),
        FAULT_ELECTRONICS_TEMPERATURE to faultElectronicsTemperatureDao?.toMap(),
        FAULT_AIRFLOW to faultAirflowDao?.toMap(),
        FAULT_WATER_LEVEL to faultWaterLevelDao?.toMap(),
        FAULT_MOTOR to faultMotorDao?.toMap(),
        SUPPORTS_AUTO_CLEAN to supportsAutoClean,
        AUTO_CLEAN_INTERVAL to autoCleanInterval,
        AUTO_CLEAN_VALUES to autoCleanValues,
    )

    companion object {
        internal const val POWER_LEVEL = "powerLevel"
        internal const val OPERATING_CYCLES = "operatingCycles"
        internal const val DUST_CLASS = "dustClass"
        internal const val HOSE_DIAMETER = "hoseDiameter"
        internal const val FAULT_ELECTRONICS = "electronicsFault"
        internal const val FAULT_MOTOR_TEMPERATURE = "motorTemperatureFault"
        internal const val FAULT_ELECTRONICS_TEMPERATURE = "electronicsTemperatureFault"
        // Keep the capital F in "airFlowFault"; the @SerialName on faultAirflowDao uses this exact
        // spelling.
        internal const val FAULT_AIRFLOW = "airFlowFault"
        internal const val FAULT_WATER_LEVEL = "waterLevelFault"
        internal const val FAULT_MOTOR = "motorFault"
        internal const val SUPPORTS_AUTO_CLEAN = "supportsAutoClean"
        internal const val AUTO_CLEAN_INTERVAL = "autoCleanInterval"
        internal const val AUTO_CLEAN_VALUES = "autoCleanValues"
    }
}
