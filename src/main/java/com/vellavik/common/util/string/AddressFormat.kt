/*
 * Builds single-line and city/postal-code address strings from optional parts, joining only the
 * non-null ones. Canada and the US order city, region key, then postal code; other countries put
 * postal code before city and leave out the region key.
 */
package com.vellavik.common.util.string

import com.vellavik.common.region.Region

/**
 * Address formatting is always on a country basis.
 * Regions (state, territory) are only relevant for some countries (e.g. USA, Canada).
 */
data class AddressFormat(
    val streetAndHouseNumber: String?,
    val regionKey: String?,
    val postalCode: String?,
    val city: String?,
    val region: Region.Selected
) {

    fun getCityAndPostalCode(): String? {
        val cityAndPostalCode = if (isCanadaOrUsa()) {
            formatAddress(" ", city, regionKey, postalCode)
        } else {
            formatAddress(" ", postalCode, city)
        }
        // Null only when every part used here is null.
        return cityAndPostalCode.ifEmpty { null }
    }

    private fun getLastAddressPart(): String? {
        val lastAddressPart = if (isCanadaOrUsa()) {
            formatAddress(" ", regionKey, postalCode)
        } else {
            formatAddress(" ", postalCode, city)
        }
        return lastAddressPart.ifEmpty { null }
    }

    fun createSingleLineText(): String {
        return if (isCanadaOrUsa()) {
            // City is added here because getLastAddressPart leaves it out for these countries,
            // e.g. "1 Main St, Austin, TX 78701".
            formatAddress(", ", streetAndHouseNumber, city, getLastAddressPart())
        } else {
            formatAddress(", ", streetAndHouseNumber, getLastAddressPart())
        }
    }

    private fun isCanadaOrUsa(): Boolean {
        return region.country == Region.canada().country ||
                region.country == Region.unitedStates().country
    }

    /**
     * Empty strings are kept, so they can still leave separators.
     */
    private fun formatAddress(separator: String, vararg elements: String?): String {
        return elements
            .filterNotNull()
            .joinToString(separator)
    }
}
