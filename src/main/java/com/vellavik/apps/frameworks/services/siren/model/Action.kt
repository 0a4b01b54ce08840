/*
 * Gson model of a Siren action. Each JSON key maps by @SerializedName to a nullable property, and
 * an absent key leaves it null.
 */
package com.vellavik.apps.frameworks.services.siren.model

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
