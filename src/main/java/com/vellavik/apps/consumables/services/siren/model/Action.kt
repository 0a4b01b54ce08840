/*
 * Holds one Siren action as Gson parses it: each property maps to the JSON key of the same name
 * and stays null when that key is absent.
 */
package com.vellavik.apps.consumables.services.siren.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("fields")
    val fields: List<Field>? = null,

    @SerializedName("href")
    val href: String? = null,

    @SerializedName("method")
    val method: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null
)
