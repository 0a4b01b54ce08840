/*
 * Picks which platform's supported-version range applies: the Android range when the config says
 * Android, otherwise the iOS range.
 */
@file:JvmName("AppUpdateUseCaseKt")

package com.vellavik.multiplatform.service.settings.app_update

import com.vellavik.multiplatform.utils.AppConfig

fun SupportedVersionsResponse.byOperatingSystem(
    appConfig: AppConfig
): SupportedVersionsResponse.VersionInfo = when {
    appConfig.isAndroid() -> androidVersionInfo
    else -> iosVersionInfo
}
