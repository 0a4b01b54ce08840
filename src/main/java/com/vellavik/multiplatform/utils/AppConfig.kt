package com.vellavik.multiplatform.utils

import com.vellavik.multiplatform.feature.FeatureConfig

/**
 * Various configurations based off project and build configurations.
 *
 * @property [deviceManufacturer] The manufacturer of the device.
 * @property [deviceModel] The model of the device.
 * @property [versionName] The version of the app.
 * @property [operatingSystem] The operating system/platform of the app.
 * @property [baseHostUrl] The base Host URL to be used for this app.
 * @property [baseBffApiUrl] The base Backend for Frontend API URL for services to use.
 * @property [saiRedirectUri] The redirect used for SAI.
 * @property [liveBuild] Flag if it is a live build.
 * @property [featureConfig] The [FeatureConfig] for this application.
 */
data class AppConfig(
    val deviceManufacturer: String,
    val deviceModel: String,
    val versionName: String,
    val operatingSystem: String,
    val baseHostUrl: String,
    val baseBffApiUrl: String,
    val saiRedirectUri: String,
    val liveBuild: Boolean,
    val featureConfig: FeatureConfig
) {
    /** Interface that explicitly provides an [AppConfig].*/
    interface Provider {
        /**
         * The AppConfig for this project.
         */
        val appConfig: AppConfig
    }

    /**
     * Checks whether the AppConfig is for Android.
     *
     * @return True if the AppConfig is for Android, otherwise false.
     */
    fun isAndroid(): Boolean {
        // Exact, case-sensitive comparison, so a value such as "android" returns false.
        return operatingSystem == "Android"
    }
}
