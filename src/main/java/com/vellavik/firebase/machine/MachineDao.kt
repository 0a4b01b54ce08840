/*
 * Describes a machine record as a serializable data object and turns it back into a key/value map
 * for writing. Every field is nullable and defaults to null, so a source that lacks a key still
 * decodes. The private key constants are shared by the @SerialName annotations and by toMap, so
 * decoded names and written keys stay the same. Identity comes from an id derived from the
 * material and serial numbers, and equals and hashCode both rely on that id.
 */
package com.vellavik.firebase.machine

import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.firebase.machine.tutorial.TutorialDao
import com.vellavik.firebase.product.enclosure.EnclosureDao
import com.vellavik.firebase.product.image.ImageUrlsDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MachineDao(
    @SerialName(MATERIAL_NUMBER)
    val materialNumber: String? = null,
    val serialNumber: String? = null,
    val salesProductNumber: String? = null,
    val nickname: String? = null,
    val machineType: String? = null,
    val productName: String? = null,
    val productTypeName: String? = null,
    val purchaseDate: String? = null,
    val lastSeenDateWithTimeZone: String? = null,
    val lastSeenLocation: String? = null,
    val lastSeenLocationAccuracy: Long? = null,
    val recordType: String? = null,
    @SerialName(REFERENCE_NUMBER)
    val referenceNumber: String? = null,
    val validForSaiRegistration: FirebaseBoolean? = null,
    val applicationCategory: String? = null,
    val machineChapterLink: String? = null,
    val warrantyUntilDate: String? = null,
    val dealerAccountKey: String? = null,
    val brand: String? = null,
    val enclosures: Map<String, EnclosureDao>? = null,
    @SerialName(BLUETOOTH_INFORMATION)
    val bluetoothInformationDao: BluetoothInformationDao? = null,
    val isVisible: FirebaseBoolean? = null,
    val imageUrls: ImageUrlsDao? = null,
    val tutorials: List<TutorialDao>? = null,
    val dustClass: String? = null,
    val createdAt: String? = null,
    @SerialName(EXO_FITTING_GUIDE_DATA)
    val exoFittingGuideDataDao: ExoFittingGuideDataDao? = null
) {
    // Cached id, derived from material and serial number on first access
    private var _id: String? = null

    /**
     * On the first get, the id is computed by MachineIdProvider.getId from materialNumber and
     * serialNumber, with null as the third argument, and then cached. A value passed to the setter
     * replaces the cached id. Because _id is declared in the class body, data-class copy() does
     * not carry it over, so a copy computes its id again from its own fields.
     */
    var id: String
        get() {
            if (_id == null) {
                _id = MachineIdProvider.getId(materialNumber, serialNumber, null)
            }
            return _id!!
        }
        set(value) {
            _id = value
        }

    // Create a custom equals method that only checks the id
    override fun equals(other: Any?): Boolean {
        // Equality ignores every constructor field except through id. Two machines with the same
        // material and serial numbers but different nicknames are therefore equal.
        if (this === other) return true
        // The javaClass check rejects subclasses and other types before the cast on the next line.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MachineDao
        return id == that.id
    }

    // Override hashCode to match equals
    override fun hashCode(): Int {
        // This uses the same id as equals, so changing id through the setter while the object sits
        // in a HashSet or HashMap key leaves it in the wrong bucket.
        return id.hashCode()
    }

    /**
     * BLUETOOTH_INFORMATION and TUTORIALS are public. The other keys are only used inside this
     * class.
     */
    companion object {
        const val BLUETOOTH_INFORMATION = "bluetoothInformation"
        const val TUTORIALS = "tutorials"
        private const val MATERIAL_NUMBER = "masterProductId"
        private const val SERIAL_NUMBER = "serialNumber"
        private const val SALES_PRODUCT_NUMBER = "salesProductNumber"
        private const val NICKNAME = "nickname"
        private const val MACHINE_TYPE = "machineType"
        private const val PRODUCT_NAME = "productName"
        private const val PRODUCT_TYPE_NAME = "productTypeName"
        private const val PURCHASE_DATE = "purchaseDate"
        private const val LAST_SEEN_DATE_WITH_TIME_ZONE = "lastSeenDateWithTimeZone"
        private const val LAST_SEEN_LOCATION = "lastSeenLocation"
        private const val LAST_SEEN_LOCATION_ACCURACY = "lastSeenLocationAccuracy"
        private const val RECORD_TYPE = "recordType"
        private const val REFERENCE_NUMBER = "registrationId"
        private const val VALID_FOR_SAI_REGISTRATION = "validForSaiRegistration"
        private const val APPLICATION_CATEGORY = "applicationCategory"
        private const val MACHINE_CHAPTER_LINK = "machineChapterLink"
        private const val WARRANTY_UNTIL_DATE = "warrantyUntilDate"
        private const val DEALER_ACCOUNT_KEY = "dealerAccountKey"
        private const val BRAND = "brand"
        private const val ENCLOSURES = "enclosures"
        private const val IS_VISIBLE = "isVisible"
        private const val IMAGE_URLS = "imageUrls"
        private const val DUST_CLASS = "dustClass"
        private const val CREATED_AT = "createdAt"
        private const val EXO_FITTING_GUIDE_DATA = "exoFittingGuideData"
    }

    /**
     * Writes all 27 stored fields under the companion keys, but not id. The nested bluetooth,
     * enclosure and image objects are converted through their own toMap. Tutorials and
     * exoFittingGuideDataDao are passed on as objects, without conversion.
     */
    fun toMap(withDefaults: Boolean = true): Map<String, Any?> {
        // When withDefaults is true and isVisible is null, true is written. With withDefaults
        // false, the null is passed unchanged. The same flag is forwarded only to
        // bluetoothInformationDao.toMap. Each enclosure keeps its map key, and only its value is
        // converted.
        return mapOfNonNull(
            MATERIAL_NUMBER to materialNumber,
            PRODUCT_NAME to productName,
            NICKNAME to nickname,
            PRODUCT_TYPE_NAME to productTypeName,
            MACHINE_TYPE to machineType,
            SALES_PRODUCT_NUMBER to salesProductNumber,
            SERIAL_NUMBER to serialNumber,
            RECORD_TYPE to recordType,
            IS_VISIBLE to (if (withDefaults && isVisible == null) true else isVisible),
            MACHINE_CHAPTER_LINK to machineChapterLink,
            BLUETOOTH_INFORMATION to bluetoothInformationDao?.toMap(withDefaults),
            APPLICATION_CATEGORY to applicationCategory,
            REFERENCE_NUMBER to referenceNumber,
            VALID_FOR_SAI_REGISTRATION to validForSaiRegistration,
            PURCHASE_DATE to purchaseDate,
            WARRANTY_UNTIL_DATE to warrantyUntilDate,
            DEALER_ACCOUNT_KEY to dealerAccountKey,
            BRAND to brand,
            LAST_SEEN_LOCATION to lastSeenLocation,
            LAST_SEEN_LOCATION_ACCURACY to lastSeenLocationAccuracy,
            LAST_SEEN_DATE_WITH_TIME_ZONE to lastSeenDateWithTimeZone,
            ENCLOSURES to enclosures?.mapValues { it.value.toMap() },
            IMAGE_URLS to imageUrls?.toMap(),
            TUTORIALS to tutorials,
            DUST_CLASS to dustClass,
            CREATED_AT to createdAt,
            EXO_FITTING_GUIDE_DATA to exoFittingGuideDataDao
        )
    }
}
