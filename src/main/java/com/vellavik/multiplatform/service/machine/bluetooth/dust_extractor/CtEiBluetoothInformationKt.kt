/*
 * Converts dust-extractor information to and from its Firebase DAO form, field by field, in both
 * directions. Plain numbers and the auto-clean list pass through unchanged. Each of the six fault
 * records is converted with its own FaultInformation or FaultInformationDao constructor, and the
 * auto-clean flag is wrapped in or unwrapped from FirebaseBoolean. A null on either side stays
 * null on the other, so a round trip keeps track of which values were absent.
 */
@file:JvmName("CtEiBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtEiBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Each fault DAO is converted only when present, because ?.let skips the constructor for null; for
 * example, a null faultMotorDao gives a null faultMotor. supportsAutoClean takes the wrapped value
 * out of its FirebaseBoolean.
 */
@Suppress("FunctionName")
fun CtEiBluetoothInformation(
    dao: CtEiBluetoothInformationDao
) = CtEiBluetoothInformation(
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
 * Mirrors the function above. A false supportsAutoClean is still wrapped as
 * FirebaseBoolean(false), and only null is left unwrapped.
 */
@Suppress("FunctionName")
fun CtEiBluetoothInformationDao(
    information: CtEiBluetoothInformation
) = CtEiBluetoothInformationDao(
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
