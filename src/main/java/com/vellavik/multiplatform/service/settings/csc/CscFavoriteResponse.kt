/*
 * Deserializes one favorite entry, whose height and angle both arrive as strings.
 */
package com.vellavik.multiplatform.service.settings.csc

import kotlinx.serialization.Serializable

@Serializable
data class CscFavoriteResponse(
    val height: String,
    val angle: String,
)
