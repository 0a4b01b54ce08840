/*
 * Builds an AppUpdate by comparing the running version, with everything after the first hyphen
 * dropped, against the minimum and recommended versions. The result always starts as not shown.
 */
@file:JvmName("AppUpdateKt")

package com.vellavik.multiplatform.service.settings.app_update

import com.vellavik.multiplatform.service.settings.SemanticVersion

internal fun AppUpdate(
    rawCurrentVersion: String,
    supportedVersions: SupportedVersionsResponse.VersionInfo
): AppUpdate {

    val version = SemanticVersion(rawCurrentVersion.split("-")[0])
    val minimum = SemanticVersion(supportedVersions.minimum)
    val recommended = SemanticVersion(supportedVersions.recommended)

    // Example: with minimum 2.0.0 and recommended 2.5.0, "2.3.1-rc" becomes 2.3.1. It passes
    // neither of the first two checks, so the level is Optional.
    val level = when {
        version < minimum -> AppUpdate.Level.Mandatory
        version >= recommended -> AppUpdate.Level.None
        version >= minimum -> AppUpdate.Level.Optional
        else -> error(
            "App update version: $rawCurrentVersion level comparisons reached an illegal 'else' statement"
        )
    }

    return AppUpdate(level = level, shown = false)
}
