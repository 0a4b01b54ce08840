/*
 * Converts Bluetooth information between the TdcBluetoothInformation model and its
 * TdcBluetoothInformationDao storage form, one function per direction. Both functions copy the
 * same eight fields: three optional flags and five optional fault entries. A null on either side
 * stays null, so missing data is never replaced by a default.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.drill.TdcBluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Reads each flag by unwrapping the stored FirebaseBoolean's value and rebuilds each fault entry
 * through FaultInformation. For example, a missing faultMotorDao gives faultMotor = null, while a
 * stored FirebaseBoolean(true) gives true.
 */
fun TdcBluetoothInformation(dao: TdcBluetoothInformationDao): TdcBluetoothInformation {
	return TdcBluetoothInformation(
		hasLightControl = dao.hasLightControl?.value,
		hasLeftHandedMode = dao.hasLeftHandedMode?.value,
		hasSlowAccelerationMode = dao.hasSlowAccelerationMode?.value,
		faultElectronics = dao.faultElectronicsDao?.let { FaultInformation(it) },
		faultTemperature = dao.faultTemperatureDao?.let { FaultInformation(it) },
		faultBatteryEmpty = dao.faultBatteryEmptyDao?.let { FaultInformation(it) },
		faultMotor = dao.faultMotorDao?.let { FaultInformation(it) },
		faultKickback = dao.faultKickbackDao?.let { FaultInformation(it) },
	)
}

/**
 * Inverse of the reader above: wraps each flag in FirebaseBoolean and each fault in
 * FaultInformationDao, with ?.let skipping nulls so unset fields stay unset in storage.
 */
fun TdcBluetoothInformationDao(information: TdcBluetoothInformation): TdcBluetoothInformationDao {
	return TdcBluetoothInformationDao(
		hasLightControl = information.hasLightControl?.let(::FirebaseBoolean),
		hasLeftHandedMode = information.hasLeftHandedMode?.let(::FirebaseBoolean),
		hasSlowAccelerationMode = information.hasSlowAccelerationMode?.let(::FirebaseBoolean),
		faultElectronicsDao = information.faultElectronics?.let(::FaultInformationDao),
		faultTemperatureDao = information.faultTemperature?.let(::FaultInformationDao),
		faultBatteryEmptyDao = information.faultBatteryEmpty?.let(::FaultInformationDao),
		faultMotorDao = information.faultMotor?.let(::FaultInformationDao),
		faultKickbackDao = information.faultKickback?.let(::FaultInformationDao),
	)
}
