/*
 * Converts drill Bluetooth information between the app model and its Firebase DAO form, field by
 * field, with one function for each direction. Flags go through FirebaseBoolean and faults go
 * through the FaultInformation and FaultInformationDao converters. A null on either side stays
 * null, so absent fields stay absent.
 */
@file:JvmName("TxsBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.drill.TxsBluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Reads each flag's value and converts each fault DAO that is present. For example, a dao with
 * only hasLightControl set gives a model whose other six fields are null.
 */
fun TxsBluetoothInformation(dao: TxsBluetoothInformationDao): TxsBluetoothInformation =
    TxsBluetoothInformation(
        hasLightControl = dao.hasLightControl?.value,
        hasLeftHandedMode = dao.hasLeftHandedMode?.value,
        hasSlowAccelerationMode = dao.hasSlowAccelerationMode?.value,
        faultElectronics = dao.faultElectronicsDao?.let { FaultInformation(it) },
        faultTemperature = dao.faultTemperatureDao?.let { FaultInformation(it) },
        faultBatteryEmpty = dao.faultBatteryEmptyDao?.let { FaultInformation(it) },
        faultMotor = dao.faultMotorDao?.let { FaultInformation(it) },
    )

/**
 * Wraps each non-null flag in FirebaseBoolean, so false is stored as FirebaseBoolean(false) rather
 * than being dropped like null.
 */
fun TxsBluetoothInformationDao(information: TxsBluetoothInformation): TxsBluetoothInformationDao =
    TxsBluetoothInformationDao(
        hasLightControl = information.hasLightControl?.let { FirebaseBoolean(it) },
        hasLeftHandedMode = information.hasLeftHandedMode?.let { FirebaseBoolean(it) },
        hasSlowAccelerationMode = information.hasSlowAccelerationMode?.let { FirebaseBoolean(it) },
        faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
        faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
        faultBatteryEmptyDao = information.faultBatteryEmpty?.let { FaultInformationDao(it) },
        faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
    )
