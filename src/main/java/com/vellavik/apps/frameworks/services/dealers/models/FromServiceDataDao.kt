/*
 * Holds the dealer fields supplied by a service, stored under a DealerDao node. Every property is
 * a nullable string whose Firebase key is fixed by annotations on its getter and setter. toMap
 * writes the same keys, so reading through the Firebase mapper and writing through toMap agree on
 * names. Being a data class, it compares and hashes all fifteen fields.
 */
package com.vellavik.apps.frameworks.services.dealers.models

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * Each constant is used both in the annotations and in toMap, so renaming a key in one place
 * renames it everywhere.
 */
private const val FROM_SERVICE_CITY1 = "city1"
private const val FROM_SERVICE_COUNTRY = "country"
private const val FROM_SERVICE_FAX = "fax"
private const val FROM_SERVICE_LOCATION = "location"
private const val FROM_SERVICE_MAIL = "mail"
private const val FROM_SERVICE_MAIL_FOR_ORDER = "mailForOrder"
private const val FROM_SERVICE_NAME1 = "name1"
private const val FROM_SERVICE_NAME2 = "name2"
private const val FROM_SERVICE_PHONE = "phone"
private const val FROM_SERVICE_PHONE_FOR_ORDER = "phoneForOrder"
private const val FROM_SERVICE_POSTAL_CODE = "postalCode"
private const val FROM_SERVICE_REGION = "region"
private const val FROM_SERVICE_REGION_KEY = "regionKey"
private const val FROM_SERVICE_STREET_AND_HOUSE_NUMBER = "streetAndHouseNumber"
private const val FROM_SERVICE_WEBSITE_URL = "websiteURL"

/**
 * Every parameter defaults to null, so Kotlin generates the no-argument constructor that the
 * Firebase mapper needs to build the object before it sets the properties.
 */
data class FromServiceDataDao(
    @get:PropertyName(FROM_SERVICE_CITY1) @set:PropertyName(FROM_SERVICE_CITY1) var city1: String? = null,
    @get:PropertyName(FROM_SERVICE_COUNTRY) @set:PropertyName(FROM_SERVICE_COUNTRY) var country: String? = null,
    @get:PropertyName(FROM_SERVICE_FAX) @set:PropertyName(FROM_SERVICE_FAX) var fax: String? = null,
    @get:PropertyName(FROM_SERVICE_LOCATION) @set:PropertyName(FROM_SERVICE_LOCATION) var location: String? = null,
    @get:PropertyName(FROM_SERVICE_MAIL) @set:PropertyName(FROM_SERVICE_MAIL) var mail: String? = null,
    @get:PropertyName(FROM_SERVICE_MAIL_FOR_ORDER) @set:PropertyName(FROM_SERVICE_MAIL_FOR_ORDER) var mailForOrder: String? = null,
    @get:PropertyName(FROM_SERVICE_NAME1) @set:PropertyName(FROM_SERVICE_NAME1) var name1: String? = null,
    @get:PropertyName(FROM_SERVICE_NAME2) @set:PropertyName(FROM_SERVICE_NAME2) var name2: String? = null,
    @get:PropertyName(FROM_SERVICE_PHONE) @set:PropertyName(FROM_SERVICE_PHONE) var phone: String? = null,
    @get:PropertyName(FROM_SERVICE_PHONE_FOR_ORDER) @set:PropertyName(FROM_SERVICE_PHONE_FOR_ORDER) var phoneForOrder: String? = null,
    @get:PropertyName(FROM_SERVICE_POSTAL_CODE) @set:PropertyName(FROM_SERVICE_POSTAL_CODE) var postalCode: String? = null,
    @get:PropertyName(FROM_SERVICE_REGION) @set:PropertyName(FROM_SERVICE_REGION) var region: String? = null,
    @get:PropertyName(FROM_SERVICE_REGION_KEY) @set:PropertyName(FROM_SERVICE_REGION_KEY) var regionKey: String? = null,
    @get:PropertyName(FROM_SERVICE_STREET_AND_HOUSE_NUMBER) @set:PropertyName(FROM_SERVICE_STREET_AND_HOUSE_NUMBER) var streetAndHouseNumber: String? = null,
    @get:PropertyName(FROM_SERVICE_WEBSITE_URL) @set:PropertyName(FROM_SERVICE_WEBSITE_URL) var websiteURL: String? = null
) {

    // All fifteen keys are always present, null values included. Adding a property therefore also
    // requires a new key constant and an entry here, or it will be read but never written through
    // this map.
    @Exclude
    fun toMap(): Map<String, Any?> {
        return mapOf(
            FROM_SERVICE_CITY1 to city1,
            FROM_SERVICE_COUNTRY to country,
            FROM_SERVICE_FAX to fax,
            FROM_SERVICE_LOCATION to location,
            FROM_SERVICE_MAIL to mail,
            FROM_SERVICE_MAIL_FOR_ORDER to mailForOrder,
            FROM_SERVICE_NAME1 to name1,
            FROM_SERVICE_NAME2 to name2,
            FROM_SERVICE_PHONE to phone,
            FROM_SERVICE_PHONE_FOR_ORDER to phoneForOrder,
            FROM_SERVICE_POSTAL_CODE to postalCode,
            FROM_SERVICE_REGION to region,
            FROM_SERVICE_REGION_KEY to regionKey,
            FROM_SERVICE_STREET_AND_HOUSE_NUMBER to streetAndHouseNumber,
            FROM_SERVICE_WEBSITE_URL to websiteURL
        )
    }
}
