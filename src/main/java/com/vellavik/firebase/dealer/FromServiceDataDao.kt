/*
 * Holds one record of contact and address fields as nullable strings that kotlinx.serialization
 * can encode and decode. The private constants in the companion object supply both the serialized
 * field names and the keys of the map built by toMap, so the two formats always use the same
 * names.
 */
package com.vellavik.firebase.dealer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a key gives null instead of
 * failing, and the class can be built with no arguments.
 */
@Serializable
data class FromServiceDataDao(
    @SerialName(CITY1) var city1: String? = null,
    @SerialName(COUNTRY) var country: String? = null,
    @SerialName(FAX) var fax: String? = null,
    @SerialName(LOCATION) var location: String? = null,
    @SerialName(MAIL) var mail: String? = null,
    @SerialName(MAIL_FOR_ORDER) var mailForOrder: String? = null,
    @SerialName(NAME1) var name1: String? = null,
    @SerialName(NAME2) var name2: String? = null,
    @SerialName(PHONE) var phone: String? = null,
    @SerialName(PHONE_FOR_ORDER) var phoneForOrder: String? = null,
    @SerialName(POSTAL_CODE) var postalCode: String? = null,
    @SerialName(REGION) var region: String? = null,
    @SerialName(REGION_KEY) var regionKey: String? = null,
    @SerialName(STREET_AND_HOUSE_NUMBER) var streetAndHouseNumber: String? = null,
    @SerialName(WEBSITE_URL) var websiteURL: String? = null,
) {
    /**
     * Renaming a constant changes the serialized name and the toMap key together.
     */
    companion object {
        private const val CITY1 = "city1"
        private const val COUNTRY = "country"
        private const val FAX = "fax"
        private const val LOCATION = "location"
        private const val MAIL = "mail"
        private const val MAIL_FOR_ORDER = "mailForOrder"
        private const val NAME1 = "name1"
        private const val NAME2 = "name2"
        private const val PHONE = "phone"
        private const val PHONE_FOR_ORDER = "phoneForOrder"
        private const val POSTAL_CODE = "postalCode"
        private const val REGION = "region"
        private const val REGION_KEY = "regionKey"
        private const val STREET_AND_HOUSE_NUMBER = "streetAndHouseNumber"
        private const val WEBSITE_URL = "websiteURL"
    }

    /**
     * Returns all fifteen keys every time, keeping null values as entries rather than dropping
     * them, in declaration order; later changes to the vars do not alter an already returned map.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            CITY1 to city1,
            COUNTRY to country,
            FAX to fax,
            LOCATION to location,
            MAIL to mail,
            MAIL_FOR_ORDER to mailForOrder,
            NAME1 to name1,
            NAME2 to name2,
            PHONE to phone,
            PHONE_FOR_ORDER to phoneForOrder,
            POSTAL_CODE to postalCode,
            REGION to region,
            REGION_KEY to regionKey,
            STREET_AND_HOUSE_NUMBER to streetAndHouseNumber,
            WEBSITE_URL to websiteURL,
        )
    }
}
