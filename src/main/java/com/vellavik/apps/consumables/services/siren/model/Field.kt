/*
 * Holds one input from an action's fields list, and any key missing from the JSON leaves its
 * property null.
 */
package com.vellavik.apps.consumables.services.siren.model

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val value: String? = null
)
