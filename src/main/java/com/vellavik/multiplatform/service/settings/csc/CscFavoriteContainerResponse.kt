/*
 * Holds a deserialized favorites payload, split into millimeter and inch lists under the JSON keys
 * "millimeter" and "inch".
 */
package com.vellavik.multiplatform.service.settings.csc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CscFavoriteContainerResponse(
    @SerialName("millimeter")
    val millimeterFavoriteList: List<CscFavoriteResponse>,
    @SerialName("inch")
    val inchFavoriteList: List<CscFavoriteResponse>,
)
