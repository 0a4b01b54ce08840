/*
 * Parses a catalog language such as "de-CH" or "de_CH" back into a PimRegion, and builds that
 * string form from a country and a language.
 */
package com.vellavik.apps.consumables.services.pim

import com.vellavik.common.region.Region

fun PimRegion(catalogLanguage: String): PimRegion {
    val language: String
    val country: String
    // A hyphen takes precedence over an underscore; with neither separator, split[1] throws
    // IndexOutOfBoundsException.
    if (catalogLanguage.contains("-")) {
        val split = catalogLanguage.split("-")
        language = split[0]
        country = split[1]
    } else {
        val split = catalogLanguage.split("_")
        language = split[0]
        country = split[1]
    }
    return PimRegion(
    /* region = */
        Region.Selected(
            country = country,
            language = language
        )
    )
}


internal fun createCatalogLanguage(country: String, language: String) =
    "${language.lowercase()}-${country.uppercase()}"
