/*
 * Gson properties of a search result, which add an optional query string.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimSearchResultProperties(
    @SerializedName("query")
    val query: String? = null
) : PimProperties()
