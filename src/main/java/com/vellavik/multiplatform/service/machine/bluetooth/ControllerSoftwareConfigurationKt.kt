/*
 * Converts ControllerSoftwareConfiguration to and from its stored DAO form, copying both nullable
 * integers unchanged.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.ControllerSoftwareConfigurationDao

/**
 * Nulls pass through as nulls, and no defaults are filled in.
 */
@Suppress("unused")
fun ControllerSoftwareConfiguration(dao: ControllerSoftwareConfigurationDao): ControllerSoftwareConfiguration =
    ControllerSoftwareConfiguration(
        number = dao.number,
        version = dao.version
    )

/**
 * The annotation only suppresses the unused-declaration warning; this mapping is the exact reverse
 * of the one above.
 */
@Suppress("unused")
fun ControllerSoftwareConfigurationDao(softwareConfiguration: ControllerSoftwareConfiguration): ControllerSoftwareConfigurationDao =
    ControllerSoftwareConfigurationDao(
        number = softwareConfiguration.number,
        version = softwareConfiguration.version,
    )
