/*
 * Gson maps four optional text fields, of which freeText and strengthsAndBenefits are lists, and
 * each stays null when its key is missing.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

data class PimInformationTextProperties(
    @SerializedName("competenceDepiction")
    val competenceDepiction: String? = null,
    @SerializedName("freeText")
    val freeText: List<String>? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("strengthsAndBenefits")
    val strengthsAndBenefits: List<String>? = null
)
