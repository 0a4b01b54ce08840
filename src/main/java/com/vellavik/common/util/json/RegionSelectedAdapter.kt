/*
 * Moshi adapter between Region.Selected and RegionJson; writing fills only country and language,
 * while reading also accepts catalogLanguage and normalises letter case.
 */
package com.vellavik.common.util.json

import com.vellavik.common.region.Region
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RegionSelectedAdapter {

    @ToJson
    fun toJson(region: Region.Selected) = RegionJson(region.country, region.language)

    @FromJson
    fun fromJson(regionJson: RegionJson) =
        when {
            regionJson.country != null && regionJson.language != null ->
                Region.Selected(regionJson.country.uppercase(), regionJson.language.lowercase())
            regionJson.catalogLanguage != null -> {
                // Splits "language-country": "en-gb" yields country GB and language en; a value
                // without a dash throws.
                val (language, country) = regionJson.catalogLanguage.split("-")
                Region.Selected(country.uppercase(), language.lowercase())
            }
            else -> error("Cannot parse Region: $regionJson")
        }
}
