/*
 * Converts between the stored TdcBluetoothInformationDao and the shared TdcBluetoothInformation
 * model, field by field in both directions. Reading runs the untyped flags through toBoolean and
 * each fault record through FaultInformation. Writing copies the Booleans as they are and wraps
 * only non-null faults in FaultInformationDao.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformation

/**
 * Creates a [TdcBluetoothInformation] from a [TdcBluetoothInformationDao].
 *
 * @return null if tdcInformationDao is null
 */
fun TdcBluetoothInformation(tdcInformationDao: TdcBluetoothInformationDao?): TdcBluetoothInformation? {
    // A missing node yields null, not an object with every field empty.
    tdcInformationDao ?: return null
    return TdcBluetoothInformation(
        hasLightControl = tdcInformationDao.hasLightControl?.toBoolean(),
        hasLeftHandedMode = tdcInformationDao.hasLeftHandedMode?.toBoolean(),
        hasSlowAccelerationMode = tdcInformationDao.hasSlowAccelerationMode?.toBoolean(),
        faultElectronics = FaultInformation(tdcInformationDao.faultElectronicsDao),
        faultTemperature = FaultInformation(tdcInformationDao.faultTemperatureDao),
        faultBatteryEmpty = FaultInformation(tdcInformationDao.faultBatteryEmptyDao),
        faultMotor = FaultInformation(tdcInformationDao.faultMotorDao),
        faultKickback = FaultInformation(tdcInformationDao.faultKickbackDao),
    )
}

/**
 * Creates a [TdcBluetoothInformationDao] from a [TdcBluetoothInformation].
 */
fun TdcBluetoothInformationDao(information: TdcBluetoothInformation): TdcBluetoothInformationDao {
    return TdcBluetoothInformationDao(
        hasLightControl = information.hasLightControl,
        hasLeftHandedMode = information.hasLeftHandedMode,
        hasSlowAccelerationMode = information.hasSlowAccelerationMode,
        faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
        faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
        faultBatteryEmptyDao = information.faultBatteryEmpty?.let { FaultInformationDao(it) },
        faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
        faultKickbackDao = information.faultKickback?.let { FaultInformationDao(it) },
    )
}
