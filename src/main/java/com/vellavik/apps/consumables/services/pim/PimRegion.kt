/*
 * Maps a selected region to the catalogue it uses, sending a few countries to another country's
 * catalogue. catalogLanguage joins the lowercase language and the uppercase country, so de with LI
 * gives de-CH.
 */
package com.vellavik.apps.consumables.services.pim

import com.vellavik.common.region.Region

data class PimRegion(private val region: Region.Selected) {
    val country: String =
        // these countries use the catalogue of another country
        when (region.country) {
            "AD" -> "ES"
            "FO" -> "DK"
            "LI" -> "CH"
            "LU" -> "BE"
            "SM" -> "IT"
            else -> region.country
        }
    val language: String = region.language

    val catalogLanguage: String = createCatalogLanguage(country, language)
}
