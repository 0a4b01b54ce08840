/*
 * Gson model of a Siren link. JSON "rel" fills relations, which SirenResponse searches by name.
 */
package com.vellavik.apps.frameworks.services.siren.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("href")
    val href: String? = null,
    @SerializedName("rel")
    val relations: List<String>? = null,
    @SerializedName("title")
    val title: String? = null
)
