/*
 * Gson properties that hold an optional list of technical data key-value pairs.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimTechnicalDataProperties(
    @SerializedName("technicalData")
    val technicalData: List<PimKeyValuePair>? = null
)
