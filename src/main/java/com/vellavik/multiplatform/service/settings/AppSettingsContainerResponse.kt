/*
 * A serializable wrapper that decodes an object whose single "appSettings" field holds an
 * AppSettingsResponse.
 */
package com.vellavik.multiplatform.service.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsContainerResponse(
    @SerialName(value = "appSettings") val appSettings: AppSettingsResponse
)
