/*
 * Holds an optional controller software number and version, both null by default.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

data class ControllerSoftwareConfiguration(
    val number: Int? = null,
    val version: Int? = null
)
