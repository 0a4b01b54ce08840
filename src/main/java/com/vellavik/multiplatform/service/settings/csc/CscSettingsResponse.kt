/*
 * Serializable response whose only field maps the serialized key "favorites" onto favoriteList.
 */
package com.vellavik.multiplatform.service.settings.csc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CscSettingsResponse(
    @SerialName("favorites")
    val favoriteList: CscFavoriteContainerResponse,
)
