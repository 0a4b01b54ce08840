/*
 * Maps TpcBluetoothInformation to and from TpcBluetoothInformationDao, following the same
 * field-for-field pattern as the Tdc converters. Flags move through FirebaseBoolean, and fault
 * entries move through FaultInformation and FaultInformationDao. Nulls pass through unchanged in
 * both directions, so converting to the DAO and back keeps every unset field unset.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.drill.TpcBluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * Each ?.let runs the conversion only when the DAO field is present. For example, if
 * faultKickbackDao is null, faultKickback stays null, and hasLeftHandedMode =
 * FirebaseBoolean(false) becomes false.
 */
fun TpcBluetoothInformation(dao: TpcBluetoothInformationDao): TpcBluetoothInformation {
	return TpcBluetoothInformation(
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
 * Renaming a field requires matching changes here and in the reader above, because the fault
 * properties carry a Dao suffix only on the storage side.
 */
fun TpcBluetoothInformationDao(information: TpcBluetoothInformation): TpcBluetoothInformationDao {
	return TpcBluetoothInformationDao(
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
