/*
 * Holds one Siren link, where the JSON "rel" array becomes relations, which SirenResponse matches
 * against a relation name.
 */
package com.vellavik.apps.consumables.services.siren.model

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("href")
    val href: String? = null,

    @SerializedName("rel")
    val relations: List<String>? = null,

    @SerializedName("title")
    val title: String? = null
)
