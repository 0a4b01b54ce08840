/*
 * Serializable app settings payload bundling csc settings, supported versions and features under
 * those JSON keys.
 */
package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.service.settings.app_update.SupportedVersionsResponse
import com.vellavik.multiplatform.service.settings.csc.CscSettingsResponse
import com.vellavik.multiplatform.service.settings.features.FeaturesResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only supportedVersions is non-nullable, so a null there fails decoding, while csc and features
 * accept null.
 */
@Serializable
data class AppSettingsResponse(
    @SerialName("csc")
    val cscSettings: CscSettingsResponse?,
    @SerialName("supportedVersions")
    val supportedVersions: SupportedVersionsResponse,
    @SerialName("features")
    val features: FeaturesResponse?,
)
