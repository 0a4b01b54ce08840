/*
 * Stores a CSC machine's Bluetooth readings (blade height, blade angle, operating cycles and auto
 * power-off time) as a Firebase record. Each nullable field is bound to a companion key for both
 * reading and writing. @IgnoreExtraProperties lets reading skip stored keys with no matching
 * field, and toMap builds the update map from the same keys.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class CscBluetoothInformationDao(
    @field:PropertyName(BLADE_HEIGHT) @get:PropertyName(BLADE_HEIGHT) val bladeHeight: Int? = null,
    @field:PropertyName(BLADE_ANGLE) @get:PropertyName(BLADE_ANGLE) val bladeAngle: Int? = null,
    @field:PropertyName(OPERATING_CYCLES) @get:PropertyName(OPERATING_CYCLES) val operatingCycles: Int? = null,
    @field:PropertyName(AUTO_POWER_OFF_TIME) @get:PropertyName(AUTO_POWER_OFF_TIME) val autoPowerOffTime: Int? = null
) {
    /**
     * Values in the result are non-null, so null fields have no key; a record built from
     * CscBluetoothInformation yields at most operatingCycles and autoPowerOffTime.
     */
    @Exclude
    fun toMap(): Map<String, Any> = mapOfNonNull(
        BLADE_HEIGHT to bladeHeight,
        BLADE_ANGLE to bladeAngle,
        OPERATING_CYCLES to operatingCycles,
        AUTO_POWER_OFF_TIME to autoPowerOffTime
    )

    companion object {
        const val BLADE_HEIGHT = "bladeHeight"
        const val BLADE_ANGLE = "bladeAngle"
        const val OPERATING_CYCLES = "operatingCycles"
        const val AUTO_POWER_OFF_TIME = "autoPowerOffTime"
    }
}
