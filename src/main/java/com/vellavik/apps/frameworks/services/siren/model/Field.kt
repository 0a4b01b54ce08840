/*
 * Gson model of one Siren action field, listed in Action.fields. Every property is nullable.
 */
package com.vellavik.apps.frameworks.services.siren.model

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
