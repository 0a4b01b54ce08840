/*
 * Holds a country key and optional neighbour keys, mapped from JSON by Moshi.
 */
package com.vellavik.apps.frameworks.services

import com.squareup.moshi.Json

data class Country(@Json(name = "key") val code: String,
                   @Json(name = "searchInNeighbors") val searchInNeighbors: List<String>? = null
)
