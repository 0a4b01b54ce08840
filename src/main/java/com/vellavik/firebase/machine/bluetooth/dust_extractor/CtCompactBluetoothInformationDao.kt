/*
 * Holds the optional readings of a compact dust extractor received over Bluetooth, which
 * kotlinx.serialization reads and writes under the companion's key names. toMap turns these
 * readings into a plain map and nests each fault's own map. The same constants serve as both
 * serial names and map keys, so the two forms share their keys.
 */
package com.vellavik.firebase.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that lacks a key still deserializes, with that reading
 * left null.
 */
@Serializable
data class CtCompactBluetoothInformationDao(
    @SerialName(POWER_LEVEL) val powerLevel: Int? = null,
    @SerialName(HOSE_DIAMETER) val hoseDiameter: Int? = null,
    @SerialName(HOSE_DETECTION) val hoseDetectionString: String? = null,
    @SerialName(FAULT_AIRFLOW) val faultAirflowDao: FaultInformationDao? = null,
    @SerialName(FAULT_TEMPERATURE) val faultTemperatureDao: FaultInformationDao? = null,
    @SerialName(FAULT_WATER_LEVEL) val faultWaterLevelDao: FaultInformationDao? = null,
) {
    /**
     * The safe calls give null for an absent fault instead of calling toMap on null.
     */
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        POWER_LEVEL to powerLevel,
        HOSE_DIAMETER to hoseDiameter,
        HOSE_DETECTION to hoseDetectionString,
        FAULT_AIRFLOW to faultAirflowDao?.toMap(),
        FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
        FAULT_WATER_LEVEL to faultWaterLevelDao?.toMap(),
    )

    /**
     * Renaming a constant changes both the serialized key and the map key at once.
     */
    companion object {
        const val POWER_LEVEL = "powerLevel"
        const val HOSE_DIAMETER = "hoseDiameter"
        const val HOSE_DETECTION = "hoseDetection"
        const val FAULT_AIRFLOW = "airFlowFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_WATER_LEVEL = "waterLevelFault"
    }
}
