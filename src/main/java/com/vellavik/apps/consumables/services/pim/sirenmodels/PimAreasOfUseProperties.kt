/*
 * Gson maps the JSON key areasOfUse to a nullable list of strings.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimAreasOfUseProperties(
    @SerializedName("areasOfUse")
    val areasOfUse: List<String>? = null
)
