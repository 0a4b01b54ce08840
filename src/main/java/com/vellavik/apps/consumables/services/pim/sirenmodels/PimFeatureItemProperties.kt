/*
 * Gson-mapped feature properties, where description stays null when the JSON lacks it.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimFeatureItemProperties(
    @SerializedName("description")
    val description: String? = null
)
