/*
 * Maps PlanexBluetoothInformation to and from PlanexBluetoothInformationDao field by field,
 * pairing each fault property with the matching Dao-suffixed property. In each direction a present
 * fault is converted through FaultInformation or FaultInformationDao, and an absent one stays
 * null. The JvmName annotation sets the JVM class name for these top-level functions.
 */
@file:JvmName("PlanexBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.planex

import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * The ?.let calls convert only non-null Dao fields, so a null field stays null and
 * FaultInformation is never called with null.
 */
fun PlanexBluetoothInformation(
    dao: PlanexBluetoothInformationDao
) = PlanexBluetoothInformation(
    faultTemperature = dao.faultTemperatureDao?.let { FaultInformation(it) },
    faultMotor = dao.faultMotorDao?.let { FaultInformation(it) },
    faultElectronics = dao.faultElectronicsDao?.let { FaultInformation(it) },
    faultAcVoltage = dao.faultAcVoltageDao?.let { FaultInformation(it) },
    faultRestartProtect = dao.faultRestartProtectDao?.let { FaultInformation(it) },
    faultFan = dao.faultFanDao?.let { FaultInformation(it) }
)

/**
 * Reverses the mapping above: each non-null fault is converted with FaultInformationDao, and each
 * null fault is passed through as null.
 */
fun PlanexBluetoothInformationDao(
    information: PlanexBluetoothInformation
) = PlanexBluetoothInformationDao(
    faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
    faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
    faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
    faultAcVoltageDao = information.faultAcVoltage?.let { FaultInformationDao(it) },
    faultRestartProtectDao = information.faultRestartProtect?.let { FaultInformationDao(it) },
    faultFanDao = information.faultFan?.let { FaultInformationDao(it) }
)
