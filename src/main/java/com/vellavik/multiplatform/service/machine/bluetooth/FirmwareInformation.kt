/*
 * Holds a machine's firmware details and converts them to and from FirmwareInformationDao. The two
 * top-level functions mirror each other field by field. updateAvailable is unwrapped from or
 * wrapped in FirebaseBoolean. The two controller entries go through the matching
 * ControllerSoftwareConfiguration converters, and the configuration numbers pass through
 * unchanged. A null field stays null in both directions, so a round trip keeps which values were
 * absent.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.FirmwareInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean

data class FirmwareInformation(
    val updateAvailable: Boolean? = null,
    val mainSoftwareConfigurationNumber: Int? = null,
    val mainSoftwareConfigurationVersion: Int? = null,
    val bluetoothController: ControllerSoftwareConfiguration? = null,
    val machineController: ControllerSoftwareConfiguration? = null,
)

/**
 * A missing controller entry in the stored record stays null rather than being converted into an
 * empty configuration.
 */
fun FirmwareInformation(dao: FirmwareInformationDao) = FirmwareInformation(
    updateAvailable = dao.updateAvailable?.value,
    mainSoftwareConfigurationNumber = dao.mainSoftwareConfigurationNumber,
    mainSoftwareConfigurationVersion = dao.mainSoftwareConfigurationVersion,
    bluetoothController = dao.bluetoothController?.let(::ControllerSoftwareConfiguration),
    machineController = dao.machineController?.let(::ControllerSoftwareConfiguration),
)

fun FirmwareInformationDao(firmwareInformation: FirmwareInformation) = FirmwareInformationDao(
    updateAvailable = firmwareInformation.updateAvailable?.let { FirebaseBoolean(it) },
    mainSoftwareConfigurationNumber = firmwareInformation.mainSoftwareConfigurationNumber,
    mainSoftwareConfigurationVersion = firmwareInformation.mainSoftwareConfigurationVersion,
    bluetoothController = firmwareInformation.bluetoothController?.let(::ControllerSoftwareConfigurationDao),
    machineController = firmwareInformation.machineController?.let(::ControllerSoftwareConfigurationDao),
)
