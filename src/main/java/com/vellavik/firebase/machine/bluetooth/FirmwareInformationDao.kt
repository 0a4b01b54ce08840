/*
 * Holds a machine's firmware update state and software configuration numbers, read through kotlinx
 * serialization and written back as a key-value map by toMap, with both paths using the same key
 * constants.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent.
 */
@Serializable
data class FirmwareInformationDao(
    @SerialName(UPDATE_AVAILABLE) val updateAvailable: FirebaseBoolean? = null,
    @SerialName(NUMBER_SOFTWARE_CONFIGURATION_MAIN) val mainSoftwareConfigurationNumber: Int? = null,
    @SerialName(VERSION_SOFTWARE_CONFIGURATION_MAIN) val mainSoftwareConfigurationVersion: Int? = null,
    @SerialName(CONTROLLER_BLUETOOTH) val bluetoothController: ControllerSoftwareConfigurationDao? = null,
    @SerialName(CONTROLLER_MACHINE) val machineController: ControllerSoftwareConfigurationDao? = null,
) {
    companion object {
        const val UPDATE_AVAILABLE = "updateAvailable"
        const val NUMBER_SOFTWARE_CONFIGURATION_MAIN = "mainSoftwareConfigurationNumber"
        const val VERSION_SOFTWARE_CONFIGURATION_MAIN = "mainSoftwareConfigurationVersion"
        const val CONTROLLER_BLUETOOTH = "btController"
        const val CONTROLLER_MACHINE = "machineController"
    }

    /**
     * Nested controllers become maps through their own toMap, and the non-null value type keeps
     * absent fields out as nulls.
     */
    fun toMap(): Map<String, Any> = mapOfNonNull(
        UPDATE_AVAILABLE to updateAvailable,
        NUMBER_SOFTWARE_CONFIGURATION_MAIN to mainSoftwareConfigurationNumber,
        VERSION_SOFTWARE_CONFIGURATION_MAIN to mainSoftwareConfigurationVersion,
        CONTROLLER_BLUETOOTH to bluetoothController?.toMap(),
        CONTROLLER_MACHINE to machineController?.toMap(),
    )
}
