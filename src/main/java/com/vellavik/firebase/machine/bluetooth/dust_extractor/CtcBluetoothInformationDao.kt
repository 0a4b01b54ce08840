/*
 * Holds a dust extractor's Bluetooth readings as a serializable record and flattens them into a
 * string-keyed map. The companion constants supply the keys for both the serialized names and
 * toMap, so the two forms use the same keys.
 */
package com.vellavik.firebase.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CtcBluetoothInformationDao(
    val powerLevel: Int? = null,
    val operatingCycles: Int? = null,
    @SerialName(DUST_CLASS)
    val dustClassString: String? = null,
    val hoseDiameter: Int? = null,
    @SerialName(HOSE_DETECTION)
    val hoseDetectionString: String? = null,
    @SerialName(FAULT_ELECTRONICS)
    val faultElectronicsDao: FaultInformationDao? = null,
    @SerialName(FAULT_TEMPERATURE)
    val faultTemperatureDao: FaultInformationDao? = null,
    @SerialName(FAULT_AIRFLOW)
    val faultAirflowDao: FaultInformationDao? = null,
    @SerialName(FAULT_WATER_LEVEL)
    val faultWaterLevelDao: FaultInformationDao? = null
) {

    /**
     * Editing a constant renames the key in the serialized form and in toMap together.
     */
    companion object {
        const val POWER_LEVEL = "powerLevel"
        const val OPERATING_CYCLES = "operatingCycles"
        const val DUST_CLASS = "dustClass"
        const val HOSE_DIAMETER = "hoseDiameter"
        const val HOSE_DETECTION = "hoseDetection"
        const val FAULT_ELECTRONICS = "electronicsFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_AIRFLOW = "airFlowFault"
        const val FAULT_WATER_LEVEL = "waterLevelFault"
    }

    /**
     * Each fault object is nested as its own map through FaultInformationDao.toMap, and the
     * Map<String, Any> result type holds no null values.
     */
    fun toMap(): Map<String, Any> = mapOfNonNull(
        POWER_LEVEL to powerLevel,
        OPERATING_CYCLES to operatingCycles,
        DUST_CLASS to dustClassString,
        HOSE_DIAMETER to hoseDiameter,
        HOSE_DETECTION to hoseDetectionString,
        FAULT_ELECTRONICS to faultElectronicsDao?.toMap(),
        FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
        FAULT_AIRFLOW to faultAirflowDao?.toMap(),
        FAULT_WATER_LEVEL to faultWaterLevelDao?.toMap()
    )
}
