/*
 * Converts between the Bluetooth-layer ControllerSoftwareConfiguration and its database record by
 * copying number and version field for field. Reading accepts a null record and then returns null,
 * while writing needs a non-null source.
 */
@file:JvmName("ControllerSoftwareConfigurationDaoKt")

package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.machine.bluetooth.ControllerSoftwareConfiguration

internal fun ControllerSoftwareConfiguration(
    softwareConfigurationDao: ControllerSoftwareConfigurationDao?
) = softwareConfigurationDao?.let {
    ControllerSoftwareConfiguration(number = it.number, version = it.version)
}

internal fun ControllerSoftwareConfigurationDao(
    softwareConfiguration: ControllerSoftwareConfiguration
): ControllerSoftwareConfigurationDao {
    return ControllerSoftwareConfigurationDao(
        number = softwareConfiguration.number,
        version = softwareConfiguration.version
    )
}
