/*
 * Maps a stored machine record to and from database data, keeping its stored keys apart from the
 * Kotlin property names. Reads come in through the annotated constructor properties. Writes go out
 * through toMap, which can fill defaults for some flags. Identity rests on an id that is computed
 * once from the material and serial numbers, or set from outside. That cached id is what equals
 * and hashCode compare.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.MachineIdProvider
import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * Every constructor parameter defaults to null, which gives the no-argument constructor that
 * Firebase object mapping needs. Keys in the snapshot with no matching property are ignored.
 * Putting PropertyName on both the parameter and its getter makes the stored key the same for
 * reading and writing. isRegistered, validForSaiRegistration and isVisible are typed Any? so they
 * accept whatever value type is stored.
 */
@IgnoreExtraProperties
data class MachineDao(
    @PropertyName(MATERIAL_NUMBER) @get:PropertyName(MATERIAL_NUMBER) val materialNumber: String? = null,
    @PropertyName(SERIAL_NUMBER) @get:PropertyName(SERIAL_NUMBER) val serialNumber: String? = null,
    @PropertyName(SALES_PRODUCT_NUMBER) @get:PropertyName(SALES_PRODUCT_NUMBER) val salesProductNumber: String? = null,
    @PropertyName(MACHINE_TYPE) @get:PropertyName(MACHINE_TYPE) val machineType: String? = null,
    @PropertyName(PRODUCT_NAME) @get:PropertyName(PRODUCT_NAME) val productName: String? = null,
    @PropertyName(PRODUCT_TYPE_NAME) @get:PropertyName(PRODUCT_TYPE_NAME) val productTypeName: String? = null,
    @PropertyName(PURCHASE_DATE) @get:PropertyName(PURCHASE_DATE) val purchaseDate: String? = null,
    @PropertyName(LAST_SEEN_DATE_WITH_TIME_ZONE) @get:PropertyName(LAST_SEEN_DATE_WITH_TIME_ZONE) val lastSeenDateWithTimeZone: String? = null,
    @PropertyName(LAST_SEEN_LOCATION) @get:PropertyName(LAST_SEEN_LOCATION) val lastSeenLocation: String? = null,
    @PropertyName(LAST_SEEN_LOCATION_ACCURACY) @get:PropertyName(LAST_SEEN_LOCATION_ACCURACY) val lastSeenLocationAccuracy: Long? = null,

    @PropertyName(RECORD_TYPE) @get:PropertyName(RECORD_TYPE) val recordType: String? = null,
    @Deprecated(message = "Use the recordType, see that each app uses it appropriately")
    @PropertyName(IS_REGISTERED) @get:PropertyName(IS_REGISTERED) val isRegistered: Any? = null,

    @PropertyName(REFERENCE_NUMBER) @get:PropertyName(REFERENCE_NUMBER) val referenceNumber: String? = null,
    @Deprecated(message = "Completely unused by the WorkApp, and should be removed")
    @PropertyName(REGISTRATION_INIT_DATE) @get:PropertyName(REGISTRATION_INIT_DATE) val registrationInitDate: String? = null,
    @PropertyName(VALID_FOR_SAI_REGISTRATION) @get:PropertyName(VALID_FOR_SAI_REGISTRATION) val validForSaiRegistration: Any? = null,

    @PropertyName(APPLICATION_CATEGORY) @get:PropertyName(APPLICATION_CATEGORY) val applicationCategory: String? = null,
    @PropertyName(MACHINE_CHAPTER_LINK) @get:PropertyName(MACHINE_CHAPTER_LINK) val machineChapterLink: String? = null,

    @Deprecated(message = "Completely unused by the WorkApp, and should be removed")
    @PropertyName(CURRENT_WARRANTY_STATUS_KEY) @get:PropertyName(CURRENT_WARRANTY_STATUS_KEY) val currentWarrantyStatusKey: String? = null,
    @PropertyName(WARRANTY_UNTIL_DATE) @get:PropertyName(WARRANTY_UNTIL_DATE) val warrantyUntilDate: String? = null,
    @PropertyName(DEALER_ACCOUNT_KEY) @get:PropertyName(DEALER_ACCOUNT_KEY) val dealerAccountKey: String? = null,
    @PropertyName(BRAND) @get:PropertyName(BRAND) val brand: String? = null,
    @PropertyName(ENCLOSURES) @get:PropertyName(ENCLOSURES) val enclosures: Map<String, EnclosureDao>? = null,

    @Deprecated(message = "Use image url map, see that each app uses it appropriately")
    @PropertyName(IMAGE_360_URL) @get:PropertyName(IMAGE_360_URL) val image360Url: String? = null,
    @Deprecated(message = "Use image url map, see that each app uses it appropriately")
    @PropertyName(IMAGE_URL) @get:PropertyName(IMAGE_URL) val imageUrl: String? = null,

    @PropertyName(BLUETOOTH_INFORMATION) @get:PropertyName(BLUETOOTH_INFORMATION) val bluetoothInformationDao: BluetoothInformationDao? = null,
    @PropertyName(IS_VISIBLE) @get:PropertyName(IS_VISIBLE) val isVisible: Any? = null,

    @PropertyName(IMAGE_URLS) @get:PropertyName(IMAGE_URLS) val imageUrls: ImageUrlsDao? = null,
    @PropertyName(TUTORIALS) @get:PropertyName(TUTORIALS) val tutorials: List<TutorialDao>? = null,
    @PropertyName(DUST_CLASS) @get:PropertyName(DUST_CLASS) val dustClass: String? = null,
    @PropertyName(CREATED_AT) @get:PropertyName(CREATED_AT) val createdAt: String? = null

) {

    // Backing cache for id, declared in the class body rather than the constructor, so copy() and
    // the generated toString leave it out. A copy therefore derives its id again from the material
    // and serial numbers, even if the source had an id set by hand.
    @Exclude
    private var _id: String? = null

    // Lazily derived from material and serial number unless set explicitly
    @get:Exclude
    @set:Exclude
    var id: String
        get() {
            // The id is computed on first read only; later reads, or a value set earlier, skip the
            // provider call.
            if (_id == null) {
                _id = MachineIdProvider.getId(materialNumber = materialNumber, serialNumber = serialNumber)
            }
            // The explicit cast is needed because _id is a mutable property, so Kotlin will not
            // smart-cast it after the null check.
            return _id as String
        }
        set(newId) {
            _id = newId
        }

    /**
     * Equality is based on the id only.
     */
    override operator fun equals(other: Any?): Boolean {
        // Identity check first, so comparing an object with itself never reads or computes the id.
        if (this === other) return true

        // Requires the exact same runtime class. Within MachineDao, equality ignores every data
        // field except id. For example, two records with the same material and serial numbers but
        // different product names are equal.
        return if (other?.javaClass == javaClass) {
            id == (other as MachineDao).id
        } else {
            false
        }
    }

    // Hashes the same id that equals compares, so equal objects always give equal hash codes.
    // Reading it can fill the id cache as a side effect.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Excluded so the mapper does not treat it as a property. With withDefaultsForNullableFields
    // true, IS_REGISTERED is derived only from recordType, and a null isVisible becomes true. For
    // example, recordType "Registered" with isRegistered "false" writes true, and a null
    // recordType writes false. With the flag false, the stored isRegistered is converted through
    // toBoolean and isVisible passes through unchanged. The flag is forwarded only to the
    // bluetooth information; enclosures, image URLs and tutorials are converted with their own
    // toMap defaults.
    @Exclude
    fun toMap(withDefaultsForNullableFields: Boolean = true) = mapOfNonNull(
        IMAGE_URL to imageUrl,
        MATERIAL_NUMBER to materialNumber,
        PRODUCT_NAME to productName,
        PRODUCT_TYPE_NAME to productTypeName,
        MACHINE_TYPE to machineType,
        SALES_PRODUCT_NUMBER to salesProductNumber,
        SERIAL_NUMBER to serialNumber,
        RECORD_TYPE to recordType,
        IS_REGISTERED to if (withDefaultsForNullableFields) recordType == "Registered" else isRegistered?.toBoolean(),
        IS_VISIBLE to if (withDefaultsForNullableFields && isVisible == null) true else isVisible,
        MACHINE_CHAPTER_LINK to machineChapterLink,
        BLUETOOTH_INFORMATION to bluetoothInformationDao?.toMap(withDefaultsForNullableFields),
        APPLICATION_CATEGORY to applicationCategory,
        REFERENCE_NUMBER to referenceNumber,
        VALID_FOR_SAI_REGISTRATION to validForSaiRegistration,
        PURCHASE_DATE to purchaseDate,
        WARRANTY_UNTIL_DATE to warrantyUntilDate,
        DEALER_ACCOUNT_KEY to dealerAccountKey,
        CURRENT_WARRANTY_STATUS_KEY to currentWarrantyStatusKey,
        BRAND to brand,
        LAST_SEEN_LOCATION to lastSeenLocation,
        LAST_SEEN_LOCATION_ACCURACY to lastSeenLocationAccuracy,
        LAST_SEEN_DATE_WITH_TIME_ZONE to lastSeenDateWithTimeZone,
        REGISTRATION_INIT_DATE to registrationInitDate,
        ENCLOSURES to enclosures?.mapValues { it.value.toMap() },
        IMAGE_360_URL to image360Url,
        IMAGE_URLS to imageUrls?.toMap(),
        TUTORIALS to tutorials?.map { it.toMap() },
        DUST_CLASS to dustClass,
        CREATED_AT to createdAt
    )

    // Stored key names shared by the annotations and toMap. Renaming one changes both the key that
    // is read and the key that is written.
    companion object {
        // The stored key differs from the property name, so lookups by key must use this value
        // rather than "materialNumber".
        private const val MATERIAL_NUMBER = "masterProductId"
        // Likewise, referenceNumber is stored under this key rather than under its own name.
        private const val REFERENCE_NUMBER = "registrationId"

        // The non-private keys can be used outside this class, for example to address one child of
        // a machine record directly.
        const val BLUETOOTH_INFORMATION = "bluetoothInformation"
        private const val PRODUCT_TYPE_NAME = "productTypeName"
        private const val PRODUCT_NAME = "productName"
        private const val PURCHASE_DATE = "purchaseDate"
        private const val REGISTRATION_INIT_DATE = "registrationInitDate"
        const val LAST_SEEN_LOCATION = "lastSeenLocation"
        const val LAST_SEEN_LOCATION_ACCURACY = "lastSeenLocationAccuracy"
        const val LAST_SEEN_DATE_WITH_TIME_ZONE = "lastSeenDateWithTimeZone"
        const val TUTORIALS = "tutorials"
        private const val RECORD_TYPE = "recordType"
        private const val VALID_FOR_SAI_REGISTRATION = "validForSaiRegistration"
        private const val SALES_PRODUCT_NUMBER = "salesProductNumber"
        private const val SERIAL_NUMBER = "serialNumber"
        private const val WARRANTY_UNTIL_DATE = "warrantyUntilDate"
        const val ENCLOSURES = "enclosures"
        const val IMAGE_URLS = "imageUrls"
        const val DUST_CLASS = "dustClass"
        const val CREATED_AT = "createdAt"

        private const val CURRENT_WARRANTY_STATUS_KEY = "currentWarrantyStatusKey"
        private const val DEALER_ACCOUNT_KEY = "dealerAccountKey"
        private const val APPLICATION_CATEGORY = "applicationCategory"
        private const val BRAND = "brand"
        private const val MACHINE_CHAPTER_LINK = "machineChapterLink"
        private const val MACHINE_TYPE = "machineType"
        private const val IS_REGISTERED = "isRegistered"
        // The image keys use an upper-case "URL" suffix, unlike the imageUrls map key.
        private const val IMAGE_360_URL = "image360URL"
        private const val IMAGE_URL = "imageURL"
        const val IS_VISIBLE = "isVisible"
    }
}
