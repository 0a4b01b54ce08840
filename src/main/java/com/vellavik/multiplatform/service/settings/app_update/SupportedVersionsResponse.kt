/*
 * Holds decoded JSON listing each platform's minimum supported and recommended app versions, kept
 * as plain strings.
 */
package com.vellavik.multiplatform.service.settings.app_update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when the "Android" or "iOS" key is missing.
 */
@Serializable
data class SupportedVersionsResponse(
    @SerialName("Android") val androidVersionInfo: VersionInfo,
    @SerialName("iOS") val iosVersionInfo: VersionInfo
) {
    @Serializable
    data class VersionInfo(
        @SerialName("minimumSupportedVersion") val minimum: String,
        @SerialName("recommendedVersion") val recommended: String
    )
}
