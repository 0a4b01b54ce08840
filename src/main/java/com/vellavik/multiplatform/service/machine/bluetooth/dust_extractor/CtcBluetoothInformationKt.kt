/*
 * Converts between CtcBluetoothInformation and its CtcBluetoothInformationDao storage form in both
 * directions. Numeric readings are copied unchanged, hose detection goes through its type string,
 * and each fault is mapped through FaultInformation or FaultInformationDao. A null value stays
 * null both ways.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

fun CtcBluetoothInformation(
    dao: CtcBluetoothInformationDao,
): CtcBluetoothInformation {
    val powerLevel = dao.powerLevel
    val operatingCycles = dao.operatingCycles
    val hoseDiameter = dao.hoseDiameter
    // A missing or unrecognised string becomes HoseDetection.Unknown, so hoseDetection read from a
    // DAO is never null.
    val hoseDetection = HoseDetection.fromString(dao.hoseDetectionString)
    // A fault is converted only when its DAO is present; a null DAO leaves the fault null without
    // calling the converter.
    val faultElectronics = dao.faultElectronicsDao?.let(::FaultInformation)
    val faultTemperature = dao.faultTemperatureDao?.let(::FaultInformation)
    val faultAirflow = dao.faultAirflowDao?.let(::FaultInformation)
    val faultWaterLevel = dao.faultWaterLevelDao?.let(::FaultInformation)
    return CtcBluetoothInformation(
        powerLevel = powerLevel,
        operatingCycles = operatingCycles,
        hoseDiameter = hoseDiameter,
        hoseDetection = hoseDetection,
        faultElectronics = faultElectronics,
        faultTemperature = faultTemperature,
        faultAirflow = faultAirflow,
        faultWaterLevel = faultWaterLevel,
    )
}

fun CtcBluetoothInformationDao(
    information: CtcBluetoothInformation,
): CtcBluetoothInformationDao {
    return CtcBluetoothInformationDao(
        powerLevel = information.powerLevel,
        operatingCycles = information.operatingCycles,
        hoseDiameter = information.hoseDiameter,
        hoseDetectionString = information.hoseDetection?.typeString,
        faultElectronicsDao = information.faultElectronics?.let(::FaultInformationDao),
        faultTemperatureDao = information.faultTemperature?.let(::FaultInformationDao),
        faultAirflowDao = information.faultAirflow?.let(::FaultInformationDao),
        faultWaterLevelDao = information.faultWaterLevel?.let(::FaultInformationDao),
    )
}
