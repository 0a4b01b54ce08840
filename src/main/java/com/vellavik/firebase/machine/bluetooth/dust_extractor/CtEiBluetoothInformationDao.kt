/*
 * Holds a dust extractor's Bluetooth readings, decoded by kotlinx.serialization under the key
 * names defined in the companion object. The same key names drive toMap, so the serialized form
 * and the map form line up field by field. All pairs are handed to mapOfNonNull, and each nested
 * fault record is first converted through its own toMap.
 */
package com.vellavik.firebase.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a record carrying only some of these keys still decodes, and
 * the absent fields stay null.
 */
@Serializable
data class CtEiBluetoothInformationDao(
	@SerialName(POWER_LEVEL)
	val powerLevel: Int? = null,
	@SerialName(OPERATING_CYCLES)
	val operatingCycles: Int? = null,
	@SerialName(DUST_CLASS)
	val dustClassString: String? = null,
	@SerialName(HOSE_DIAMETER)
	val hoseDiameter: Int? = null,

	@SerialName(FAULT_ELECTRONICS)
	val faultElectronicsDao: FaultInformationDao? = null,
	@SerialName(FAULT_MOTOR_TEMPERATURE)
	val faultMotorTemperatureDao: FaultInformationDao? = null,
	@SerialName(FAULT_ELECTRONICS_TEMPERATURE)
	val faultElectronicsTemperatureDao: FaultInformationDao? = null,
	@SerialName(FAULT_AIRFLOW)
	val faultAirflowDao: FaultInformationDao? = null,
	@SerialName(FAULT_WATER_LEVEL)
	val faultWaterLevelDao: FaultInformationDao? = null,
	@SerialName(FAULT_MOTOR)
	val faultMotorDao: FaultInformationDao? = null,
	@SerialName(SUPPORTS_AUTO_CLEAN)
	val supportsAutoClean: FirebaseBoolean? = null,
	@SerialName(AUTO_CLEAN_INTERVAL)
	val autoCleanInterval: Int? = null,
	@SerialName(AUTO_CLEAN_VALUES)
	val autoCleanValues: List<Int>? = null,
) {
	companion object {
		const val POWER_LEVEL = "powerLevel"
		const val OPERATING_CYCLES = "operatingCycles"
		const val DUST_CLASS = "dustClass"
		const val HOSE_DIAMETER = "hoseDiameter"

		/**
		 * The stored fault keys end in "Fault" (for example "airFlowFault"), while the constant
		 * names start with FAULT_.
		 */
		const val FAULT_ELECTRONICS = "electronicsFault"
		const val FAULT_MOTOR_TEMPERATURE = "motorTemperatureFault"
		const val FAULT_ELECTRONICS_TEMPERATURE = "electronicsTemperatureFault"
		const val FAULT_AIRFLOW = "airFlowFault"
		const val FAULT_WATER_LEVEL = "waterLevelFault"
		const val FAULT_MOTOR = "motorFault"

		const val SUPPORTS_AUTO_CLEAN = "supportsAutoClean"
		const val AUTO_CLEAN_INTERVAL = "autoCleanInterval"
		const val AUTO_CLEAN_VALUES = "autoCleanValues"
	}

	/**
	 * Each fault value is passed as the result of its own toMap, or as null when that fault is
	 * absent. The FirebaseBoolean and the list of values are passed through unchanged.
	 */
	fun toMap(): Map<String, Any?> =
		mapOfNonNull(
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
}
