package com.vellavik.common.profile.machine

/**
 * A machine of the user as the consumables API lists it (GET v1/user/machines): registered
 * machines carry a registration id. The machine id is the one the app's Firebase records use.
 */
data class Machine(
    val machineId: String,
    val materialNumber: String,
    val serialNumber: String,
    val salesProductNumber: String? = null,
    val machineType: String? = null,
    val registrationId: String? = null,
    val productName: String? = null,
    val productTypeName: String? = null,
    val purchaseDate: String? = null,
    val warrantyUntilDate: String? = null,
    val dealerAccountKey: String? = null,
    val brand: String? = null,
    val imageUrl: String? = null,
    val image360Url: String? = null,
    val applicationCategory: String? = null,
    val machineChapterLink: String? = null,
    val enclosureList: List<Enclosure>? = null
) {
    /** A document of the machine; the type is one of EnclosureType's type strings. */
    data class Enclosure(
        val title: String? = null,
        val url: String? = null,
        val type: String? = null
    )
}
