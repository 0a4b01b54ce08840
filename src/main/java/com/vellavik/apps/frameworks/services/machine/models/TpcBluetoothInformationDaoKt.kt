/*
 * Converts between the database model and the shared TpcBluetoothInformation in both directions.
 * Reading turns each loosely typed flag into a Boolean with toBoolean and passes every fault DAO,
 * null or not, to FaultInformation. Writing passes the Boolean flags through unchanged and
 * converts only the faults that are present.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformation

/**
 * Returns null only when no DAO was stored; a present DAO whose fields are all null still yields
 * an object, with null flags.
 */
internal fun TpcBluetoothInformation(tpcInformationDao: TpcBluetoothInformationDao?): TpcBluetoothInformation? {
    tpcInformationDao ?: return null
    return TpcBluetoothInformation(
            hasLightControl = tpcInformationDao.hasLightControl?.toBoolean(),
            hasLeftHandedMode = tpcInformationDao.hasLeftHandedMode?.toBoolean(),
            hasSlowAccelerationMode = tpcInformationDao.hasSlowAccelerationMode?.toBoolean(),
            faultElectronics = FaultInformation(tpcInformationDao.faultElectronicsDao),
            faultTemperature = FaultInformation(tpcInformationDao.faultTemperatureDao),
            faultBatteryEmpty = FaultInformation(tpcInformationDao.faultBatteryEmptyDao),
            faultMotor = FaultInformation(tpcInformationDao.faultMotorDao),
            faultKickback = FaultInformation(tpcInformationDao.faultKickbackDao),
    )
}

/**
 * A null flag stays null, and a null fault becomes a null DAO field rather than an empty fault
 * record.
 */
internal fun TpcBluetoothInformationDao(information: TpcBluetoothInformation) =
    TpcBluetoothInformationDao(
        hasLightControl = information.hasLightControl,
        hasLeftHandedMode = information.hasLeftHandedMode,
        hasSlowAccelerationMode = information.hasSlowAccelerationMode,
        faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
        faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
        faultBatteryEmptyDao = information.faultBatteryEmpty?.let { FaultInformationDao(it) },
        faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
        faultKickbackDao = information.faultKickback?.let { FaultInformationDao(it) },
    )
