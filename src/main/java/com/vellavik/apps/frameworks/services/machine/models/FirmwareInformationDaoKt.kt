/*
 * Converts between the Firebase firmware model and the shared FirmwareInformation type, field by
 * field in constructor order, and hands each controller to its own converter.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation

/**
 * A null DAO gives null. The loosely typed updateAvailable goes through toBoolean only when
 * present, and both controller DAOs are passed on even when null.
 */
fun FirmwareInformation(firmwareInformationDao: FirmwareInformationDao?): FirmwareInformation? =
    firmwareInformationDao?.run {
        FirmwareInformation(
            updateAvailable?.toBoolean(),
            mainSoftwareConfigurationNumber,
            mainSoftwareConfigurationVersion,
            ControllerSoftwareConfiguration(bluetoothController),
            ControllerSoftwareConfiguration(machineController)
        )
    }

/**
 * Controllers are converted only when present, so an absent one stays null in the DAO.
 */
fun FirmwareInformationDao(firmwareInformation: FirmwareInformation) = FirmwareInformationDao(
    firmwareInformation.updateAvailable,
    firmwareInformation.mainSoftwareConfigurationNumber,
    firmwareInformation.mainSoftwareConfigurationVersion,
    firmwareInformation.bluetoothController?.run { ControllerSoftwareConfigurationDao(this) },
    firmwareInformation.machineController?.run { ControllerSoftwareConfigurationDao(this) }
)
