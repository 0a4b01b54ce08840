/*
 * Converts the compact dust extractor information to and from its Dao form, mapping field by
 * field. Nested fault reports go through their own FaultInformation and FaultInformationDao
 * conversions, and absent values stay null.
 */
@file:JvmName("CtCompactBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor

import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Hose detection is read back with HoseDetection.fromString from the stored string, so that
 * function must accept whatever typeString writes in the reverse conversion below.
 */
fun CtCompactBluetoothInformation(dao: CtCompactBluetoothInformationDao) =
    CtCompactBluetoothInformation(
        powerLevel = dao.powerLevel,
        hoseDiameter = dao.hoseDiameter,
        hoseDetection = HoseDetection.fromString(dao.hoseDetectionString),
        faultAirflow = dao.faultAirflowDao?.let { FaultInformation(it) },
        faultTemperature = dao.faultTemperatureDao?.let { FaultInformation(it) },
        faultWaterLevel = dao.faultWaterLevelDao?.let { FaultInformation(it) })

/**
 * Integer fields copy straight across, and hose detection is stored as its typeString, or null
 * when unset.
 */
fun CtCompactBluetoothInformationDao(information: CtCompactBluetoothInformation): CtCompactBluetoothInformationDao =
    CtCompactBluetoothInformationDao(
        powerLevel = information.powerLevel,
        hoseDiameter = information.hoseDiameter,
        hoseDetectionString = information.hoseDetection?.typeString,
        faultAirflowDao = information.faultAirflow?.let {
            FaultInformationDao(it)
        },
        faultTemperatureDao = information.faultTemperature?.let {
            FaultInformationDao(it)
        },
        faultWaterLevelDao = information.faultWaterLevel?.let {
            FaultInformationDao(it)
        },
    )
