/*
 * Holds the stored details of one attached battery, all optional, and turns them into key-value
 * form in two ways: through kotlinx serialization, or through toMap, which fills its keys from the
 * companion constants. Each constant matches the serialized name of its property, so both forms
 * use the same keys.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A battery has a material number, serial number, number of charge cycles and so on.
 */
@Serializable
data class AttachedBatteryInformationDao(
    val id: String? = null,
    val materialNumber: String? = null,
    val serialNumber: String? = null,
    val name: String? = null,
    @SerialName(IMAGE_URL) val imageUrl: String? = null,
    val numberOfChargingCycles: Int? = null,
    val numberOfOverheating: Int? = null,
    val numberOfPowerOnCycles: Int? = null
) {

    /**
     * Map of the non-null properties, keyed by their field names.
     */
    fun toMap(): Map<String, Any> =
        mapOfNonNull(
            ID to id,
            MATERIAL_NUMBER to materialNumber,
            SERIAL_NUMBER to serialNumber,
            NAME to name,
            IMAGE_URL to imageUrl,
            NUMBER_OF_CHARGING_CYCLES to numberOfChargingCycles,
            NUMBER_OF_OVERHEATING to numberOfOverheating,
            NUMBER_OF_POWER_ON_CYCLES to numberOfPowerOnCycles
        )

    /**
     * Except for IMAGE_URL, each value equals its property name, which is also the default
     * serialized name, so renaming a property here or there breaks that match.
     */
    companion object {
        const val ID = "id"
        const val MATERIAL_NUMBER = "materialNumber"
        const val SERIAL_NUMBER = "serialNumber"
        const val NAME = "name"
        // The casing differs from the property imageUrl, and the @SerialName annotation reuses
        // this constant so the serialized and mapped keys stay equal.
        const val IMAGE_URL = "imageURL"
        const val NUMBER_OF_CHARGING_CYCLES = "numberOfChargingCycles"
        const val NUMBER_OF_OVERHEATING = "numberOfOverheating"
        const val NUMBER_OF_POWER_ON_CYCLES = "numberOfPowerOnCycles"
    }
}
