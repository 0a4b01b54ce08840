/*
 * Holds a drill's optional Bluetooth capability flags and four fault records, and converts them to
 * and from their Firebase document form. Reading a document unwraps each FirebaseBoolean to its
 * plain value and wraps each fault document in FaultInformation, while building a document does
 * the reverse with FirebaseBoolean and FaultInformationDao. In both directions a null field stays
 * null and is never turned into false or an empty fault, so a field missing from the document
 * remains missing in the model. Both conversions map the same seven fields one to one.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.drill

import com.vellavik.firebase.machine.bluetooth.drill.CxsBluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformation
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FaultInformationDao

/**
 * All seven properties default to null, so an instance can carry only the values a device has
 * reported. Any property added here must also be added to both conversion functions below, or it
 * will be dropped when the data goes to or comes from the document.
 */
data class CxsBluetoothInformation(
    val hasLightControl: Boolean? = null,
    val hasLeftHandedMode: Boolean? = null,
    val hasSlowAccelerationMode: Boolean? = null,
    val faultElectronics: FaultInformation? = null,
    val faultTemperature: FaultInformation? = null,
    val faultBatteryEmpty: FaultInformation? = null,
    val faultMotor: FaultInformation? = null,
)

/** Constructs a [CxsBluetoothInformation] from a [CxsBluetoothInformationDao] document. */
fun CxsBluetoothInformation(dao: CxsBluetoothInformationDao) = CxsBluetoothInformation(
    hasLightControl = dao.hasLightControl?.value,
    hasLeftHandedMode = dao.hasLeftHandedMode?.value,
    hasSlowAccelerationMode = dao.hasSlowAccelerationMode?.value,
    faultElectronics = dao.faultElectronicsDao?.let { FaultInformation(it) },
    faultTemperature = dao.faultTemperatureDao?.let { FaultInformation(it) },
    faultBatteryEmpty = dao.faultBatteryEmptyDao?.let { FaultInformation(it) },
    faultMotor = dao.faultMotorDao?.let { FaultInformation(it) },
)

/** Returns the [CxsBluetoothInformationDao] document representation of the given [information]. */
fun CxsBluetoothInformationDao(information: CxsBluetoothInformation) = CxsBluetoothInformationDao(
    hasLightControl = information.hasLightControl?.let { FirebaseBoolean(it) },
    hasLeftHandedMode = information.hasLeftHandedMode?.let { FirebaseBoolean(it) },
    hasSlowAccelerationMode = information.hasSlowAccelerationMode?.let { FirebaseBoolean(it) },
    faultElectronicsDao = information.faultElectronics?.let { FaultInformationDao(it) },
    faultTemperatureDao = information.faultTemperature?.let { FaultInformationDao(it) },
    faultBatteryEmptyDao = information.faultBatteryEmpty?.let { FaultInformationDao(it) },
    faultMotorDao = information.faultMotor?.let { FaultInformationDao(it) },
)
