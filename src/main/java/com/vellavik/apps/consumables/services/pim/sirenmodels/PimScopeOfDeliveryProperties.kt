/*
 * Gson model of a properties block that holds an optional list of scopeOfDelivery strings.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimScopeOfDeliveryProperties(
    @SerializedName("scopeOfDelivery")
    val scopeOfDelivery: List<String>? = null
)
