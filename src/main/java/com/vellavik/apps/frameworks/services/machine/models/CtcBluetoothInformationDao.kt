/*
 * Holds the Bluetooth readings of a CTC device in the shape stored in Firebase Realtime Database,
 * with each property bound to a fixed key. The same key constants serve the annotations, which the
 * database uses when it maps the object, and toMap, which builds a plain map for writing. Fault
 * states nest as FaultInformationDao objects under their own keys.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Because every property defaults to null, the class gets a no-argument constructor that the
 * database can use. IgnoreExtraProperties means stored keys not listed here are skipped on read
 * without warnings.
 */
@IgnoreExtraProperties
data class CtcBluetoothInformationDao(
    @get:PropertyName(POWER_LEVEL)
    @field:PropertyName(POWER_LEVEL)
    val powerLevel: Int? = null,

    @get:PropertyName(OPERATING_CYCLES)
    @field:PropertyName(OPERATING_CYCLES)
    val operatingCycles: Int? = null,

    @get:PropertyName(DUST_CLASS)
    @field:PropertyName(DUST_CLASS)
    val dustClassString: String? = null,

    @get:PropertyName(HOSE_DIAMETER)
    @field:PropertyName(HOSE_DIAMETER)
    val hoseDiameter: Int? = null,

    @get:PropertyName(HOSE_DETECTION)
    @field:PropertyName(HOSE_DETECTION)
    val hoseDetectionString: String? = null,

    @get:PropertyName(FAULT_ELECTRONICS)
    @field:PropertyName(FAULT_ELECTRONICS)
    val faultElectronicsDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_TEMPERATURE)
    @field:PropertyName(FAULT_TEMPERATURE)
    val faultTemperatureDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_AIRFLOW)
    @field:PropertyName(FAULT_AIRFLOW)
    val faultAirflowDao: FaultInformationDao? = null,

    @get:PropertyName(FAULT_WATER_LEVEL)
    @field:PropertyName(FAULT_WATER_LEVEL)
    val faultWaterLevelDao: FaultInformationDao? = null
) {

  /**
   * Exclude keeps the database from treating toMap as a property. Each fault that is present is
   * nested as its own map, and a fault that is null passes null to mapOfNonNull.
   */
  @Exclude
  fun toMap(): Map<String, Any?> = mapOfNonNull(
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

  /**
   * These are the key strings in the database. A fault key differs from its Kotlin name, for
   * example faultAirflowDao is stored under airFlowFault, so renaming a property does not move its
   * data.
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
}
