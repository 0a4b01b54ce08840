/*
 * Firebase Realtime Database model for a machine's firmware details, stored under the key strings
 * in the companion object. Every property defaults to null, so the class gets the no-argument
 * constructor that Firebase needs to build it from a snapshot.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Keys in the stored data that match no property are skipped on read instead of being reported.
 */
@IgnoreExtraProperties
data class FirmwareInformationDao(
    @field:PropertyName(UPDATE_AVAILABLE) @get:PropertyName(UPDATE_AVAILABLE) val updateAvailable: Any? = null,
    @field:PropertyName(NUMBER_SOFTWARE_CONFIGURATION_MAIN) @get:PropertyName(NUMBER_SOFTWARE_CONFIGURATION_MAIN) val mainSoftwareConfigurationNumber: Int? = null,
    @field:PropertyName(VERSION_SOFTWARE_CONFIGURATION_MAIN) @get:PropertyName(VERSION_SOFTWARE_CONFIGURATION_MAIN) val mainSoftwareConfigurationVersion: Int? = null,
    @field:PropertyName(CONTROLLER_BLUETOOTH) @get:PropertyName(CONTROLLER_BLUETOOTH) val bluetoothController: ControllerSoftwareConfigurationDao? = null,
    @field:PropertyName(CONTROLLER_MACHINE) @get:PropertyName(CONTROLLER_MACHINE) val machineController: ControllerSoftwareConfigurationDao? = null
) {

    /**
     * Builds the write form through mapOfNonNull, turning each controller into its own nested map
     * via its toMap, so the written value holds plain maps rather than DAO objects. A missing
     * controller contributes null.
     */
    @Exclude
    fun toMap(): Map<String, Any?> = mapOfNonNull(
        UPDATE_AVAILABLE to updateAvailable,
        NUMBER_SOFTWARE_CONFIGURATION_MAIN to mainSoftwareConfigurationNumber,
        VERSION_SOFTWARE_CONFIGURATION_MAIN to mainSoftwareConfigurationVersion,
        CONTROLLER_BLUETOOTH to bluetoothController?.toMap(),
        CONTROLLER_MACHINE to machineController?.toMap()
    )

    companion object {
        const val UPDATE_AVAILABLE = "updateAvailable"
        const val NUMBER_SOFTWARE_CONFIGURATION_MAIN = "mainSoftwareConfigurationNumber"
        const val VERSION_SOFTWARE_CONFIGURATION_MAIN = "mainSoftwareConfigurationVersion"
        // The stored key is btController, not the property name bluetoothController; the
        // annotations map one to the other.
        const val CONTROLLER_BLUETOOTH = "btController"
        const val CONTROLLER_MACHINE = "machineController"
    }
}
