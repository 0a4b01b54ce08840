/*
 * Nullable JSON shape of a region, read and written by RegionSelectedAdapter.
 */
package com.vellavik.common.util.json

data class RegionJson(
    val country: String? = null,
    val language: String? = null,
    val catalogLanguage: String? = null,
)
