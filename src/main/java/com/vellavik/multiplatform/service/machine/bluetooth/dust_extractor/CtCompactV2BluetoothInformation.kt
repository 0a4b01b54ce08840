/*
 * Models the second-generation compact dust extractor's Bluetooth information and converts it to
 * and from its Dao form. The two top-level functions mirror each other field by field, so a field
 * added to the class must be added to both of them and to the Dao. Nested fault reports go through
 * the FaultInformation conversions only when present. The auto-clean support flag switches between
 * a plain Boolean and FirebaseBoolean.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Every property is nullable and defaults to null, so partial data can be built by naming only the
 * known fields.
 */
data class CtCompactV2BluetoothInformation(
    val powerLevel: Int? = null,
    val operatingCycles: Int? = null,
    val hoseDiameter: Int? = null,
    val faultElectronics: FaultInformation? = null,
    val faultMotorTemperature: FaultInformation? = null,
    val faultElectronicsTemperature: FaultInformation? = null,
    val faultAirflow: FaultInformation? = null,
    val faultWaterLevel: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
    val supportsAutoClean: Boolean? = null,
    val autoCleanInterval: Int? = null,
    val autoCleanValues: List<Int>? = null
)

/**
 * Suppresses the naming warning for a function named like the class it builds. It reads each Dao
 * field and unwraps supportsAutoClean from FirebaseBoolean through its value.
 */
@Suppress("FunctionName")
fun CtCompactV2BluetoothInformation(
    dao: CtCompactV2BluetoothInformationDao
) = CtCompactV2BluetoothInformation(
    powerLevel = dao.powerLevel,
    operatingCycles = dao.operatingCycles,
    hoseDiameter = dao.hoseDiameter,
    faultElectronics = dao.faultElectronicsDao?.let { FaultInformation(it) },
    faultMotorTemperature = dao.faultMotorTemperatureDao?.let { FaultInformation(it) },
    faultElectronicsTemperature = dao.faultElectronicsTemperatureDao?.let { FaultInformation(it) },
    faultAirflow = dao.faultAirflowDao?.let { FaultInformation(it) },
    faultWaterLevel = dao.faultWaterLevelDao?.let { FaultInformation(it) },
    faultMotor = dao.faultMotorDao?.let { FaultInformation(it) },
    supportsAutoClean = dao.supportsAutoClean?.value,
    autoCleanInterval = dao.autoCleanInterval,
    autoCleanValues = dao.autoCleanValues
)

/**
 * Inverse of the function above: null faults and a null supportsAutoClean stay null rather than
 * becoming empty or false Dao values.
 */
@Suppress("FunctionName")
fun CtCompactV2BluetoothInformationDao(
    information: CtCompactV2BluetoothInformation
) = CtCompactV2BluetoothInformationDao(
    powerLevel = information.powerLevel,
    operatingCycles = information.operatingCycles,
    hoseDiameter = information.hoseDiameter,
    faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
    faultMotorTemperatureDao = information.faultMotorTemperature?.let { FaultInformationDao(it) },
    faultElectronicsTemperatureDao = information.faultElectronicsTemperature?.let { FaultInformationDao(it) },
    faultAirflowDao = information.faultAirflow?.let { FaultInformationDao(it) },
    faultWaterLevelDao = information.faultWaterLevel?.let { FaultInformationDao(it) },
    faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
    supportsAutoClean = information.supportsAutoClean?.let { FirebaseBoolean(it) },
    autoCleanInterval = information.autoCleanInterval,
    autoCleanValues = information.autoCleanValues
)
