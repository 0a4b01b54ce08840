/*
 * Holds the battery details attached to a machine in the shape the Firebase Realtime Database
 * reads and writes, with every field optional. The companion's constants name the database keys,
 * used both by the PropertyName annotations for Firebase's own mapping and by toMap for manual
 * update maps, so both paths write the same keys.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Defaults on every parameter give the JVM class a no-argument constructor for Firebase
 * deserialization, and IgnoreExtraProperties lets stored nodes carry keys this class lacks.
 */
@IgnoreExtraProperties
data class AttachedBatteryInformationDao(
    @get:PropertyName(ID)
    @PropertyName(ID)
    val id: String? = null,
    @get:PropertyName(MATERIAL_NUMBER)
    @PropertyName(MATERIAL_NUMBER)
    val materialNumber: String? = null,
    @get:PropertyName(SERIAL_NUMBER)
    @PropertyName(SERIAL_NUMBER)
    val serialNumber: String? = null,
    @get:PropertyName(NAME)
    @PropertyName(NAME)
    val name: String? = null,
    @get:PropertyName(IMAGE_URL)
    @PropertyName(IMAGE_URL)
    val imageUrl: String? = null,
    @get:PropertyName(NUMBER_OF_CHARGING_CYCLES)
    @PropertyName(NUMBER_OF_CHARGING_CYCLES)
    val numberOfChargingCycles: Int? = null,
    @get:PropertyName(NUMBER_OF_OVERHEATING)
    @PropertyName(NUMBER_OF_OVERHEATING)
    val numberOfOverheating: Int? = null,
    @get:PropertyName(NUMBER_OF_POWER_ON_CYCLES)
    @PropertyName(NUMBER_OF_POWER_ON_CYCLES)
    val numberOfPowerOnCycles: Int? = null,
) {
    /**
     * Converts the non-null values of this object to a map.
     *
     * @param withDefaults Not used by this class.
     */
    @Exclude
    fun toMap(withDefaults: Boolean = true): Map<String, Any?> =
        mapOfNonNull(
            ID to id,
            MATERIAL_NUMBER to materialNumber,
            SERIAL_NUMBER to serialNumber,
            NAME to name,
            IMAGE_URL to imageUrl,
            NUMBER_OF_CHARGING_CYCLES to numberOfChargingCycles,
            NUMBER_OF_OVERHEATING to numberOfOverheating,
            NUMBER_OF_POWER_ON_CYCLES to numberOfPowerOnCycles,
        )

    companion object {
        const val ID = "id"
        const val MATERIAL_NUMBER = "materialNumber"
        const val SERIAL_NUMBER = "serialNumber"
        const val NAME = "name"
        // The stored key is imageURL, not the property spelling imageUrl; changing it would stop
        // existing data from mapping onto imageUrl.
        const val IMAGE_URL = "imageURL"
        const val NUMBER_OF_CHARGING_CYCLES = "numberOfChargingCycles"
        const val NUMBER_OF_OVERHEATING = "numberOfOverheating"
        const val NUMBER_OF_POWER_ON_CYCLES = "numberOfPowerOnCycles"
    }
}
