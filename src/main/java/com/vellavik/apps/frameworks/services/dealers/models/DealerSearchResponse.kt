/*
 * Moshi-readable search answer in which every field is nullable with a null default, so a missing
 * key leaves null. DealerService turns a missing results list into an empty one.
 */
package com.vellavik.apps.frameworks.services.dealers.models

import com.squareup.moshi.Json

/**
 * The API's answer to a dealer search: the matching dealers, best first.
 */
data class DealerSearchResponse(
    @Json(name = "results") val results: List<DealerSearchResult>? = null
) {
    /**
     * The location field holds both coordinates in one string, for example "52.5,13.4"; splitting
     * it is left to the reader.
     */
    data class DealerSearchResult(
        @Json(name = "accountKey") val accountKey: String? = null,
        @Json(name = "name1") val name1: String? = null,
        @Json(name = "name2") val name2: String? = null,
        @Json(name = "streetAndHouseNumber") val streetAndHouseNumber: String? = null,
        @Json(name = "postalCode") val postalCode: String? = null,
        @Json(name = "city") val city: String? = null,
        @Json(name = "country") val country: String? = null,
        @Json(name = "branches") val branches: List<String>? = null,
        @Json(name = "characteristics") val characteristics: List<String>? = null,
        /** "latitude,longitude" */
        @Json(name = "location") val location: String? = null
    )
}
