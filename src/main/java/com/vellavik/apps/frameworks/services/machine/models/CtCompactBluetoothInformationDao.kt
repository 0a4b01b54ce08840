/*
 * Models a compact dust extractor's Bluetooth state as a Firebase record: power level, dust class,
 * hose diameter and hose detection, plus four nested FaultInformationDao records for airflow,
 * temperature, fuse and water level. Dust class and hose detection are stored as raw strings and
 * become typed values only through the excluded getters. toMap writes the scalars directly and
 * each nested fault through its own toMap.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.vellavik.multiplatform.service.machine.DustClass
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.HoseDetection
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class CtCompactBluetoothInformationDao(
    @field:PropertyName(POWER_LEVEL) @get:PropertyName(POWER_LEVEL) val powerLevel: Int? = null,
    @field:PropertyName(DUST_CLASS) @get:PropertyName(DUST_CLASS) val dustClassString: String? = null,
    @field:PropertyName(HOSE_DIAMETER) @get:PropertyName(HOSE_DIAMETER) val hoseDiameter: Int? = null,
    @field:PropertyName(HOSE_DETECTION) @get:PropertyName(HOSE_DETECTION) val hoseDetectionString: String? = null,
    @field:PropertyName(FAULT_AIRFLOW) @get:PropertyName(FAULT_AIRFLOW) val faultAirflowDao: FaultInformationDao? = null,
    @field:PropertyName(FAULT_TEMPERATURE) @get:PropertyName(FAULT_TEMPERATURE) val faultTemperatureDao: FaultInformationDao? = null,
    @field:PropertyName(FAULT_FUSE) @get:PropertyName(FAULT_FUSE) val faultFuseDao: FaultInformationDao? = null,
    @field:PropertyName(FAULT_WATER_LEVEL) @get:PropertyName(FAULT_WATER_LEVEL) val faultWaterLevelDao: FaultInformationDao? = null
) {
    /**
     * Excluded because Firebase would otherwise serialize this getter as a second dustClass
     * property beside the string field; the getter below is excluded for the same reason with
     * hoseDetection.
     */
    @Exclude
    fun getDustClass() = DustClass.fromString(dustClassString)

    @Exclude
    fun getHoseDetection() = HoseDetection.fromString(hoseDetectionString)

    /**
     * A null fault gives a null value here, so its key is left out of the map.
     */
    @Exclude
    fun toMap(): Map<String, Any> = mapOfNonNull(
        POWER_LEVEL to powerLevel,
        DUST_CLASS to dustClassString,
        HOSE_DIAMETER to hoseDiameter,
        HOSE_DETECTION to hoseDetectionString,
        FAULT_AIRFLOW to faultAirflowDao?.toMap(),
        FAULT_TEMPERATURE to faultTemperatureDao?.toMap(),
        FAULT_FUSE to faultFuseDao?.toMap(),
        FAULT_WATER_LEVEL to faultWaterLevelDao?.toMap()
    )

    companion object {
        const val POWER_LEVEL = "powerLevel"
        const val DUST_CLASS = "dustClass"
        const val HOSE_DIAMETER = "hoseDiameter"
        const val HOSE_DETECTION = "hoseDetection"
        // These keys differ from the property names; for example, faultAirflowDao is stored under
        // airFlowFault.
        const val FAULT_AIRFLOW = "airFlowFault"
        const val FAULT_TEMPERATURE = "temperatureFault"
        const val FAULT_FUSE = "fuseFault"
        const val FAULT_WATER_LEVEL = "waterLevelFault"
    }
}
