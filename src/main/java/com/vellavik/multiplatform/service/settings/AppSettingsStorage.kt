/*
 * Declares storage for the whole AppSettings object and a PartStorage for writing one section at a
 * time. Callers read with get or getUnsafe, replace everything with put, or run update, whose
 * action receives a PartStorage and the current AppSettings. observe returns a NativeFlow of
 * AppSettings.
 */
package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.features.FeaturesResponse
import com.vellavik.multiplatform.service.settings.location.LocationSettings
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.NativeFlow

interface AppSettingsStorage {
    /**
     * overrideForDevelopment defaults to true here and in getUnsafe, update and createPartStorage.
     */
    suspend fun get(overrideForDevelopment: Boolean = true): AppSettings
    /**
     * Non-suspending variant of get, usable outside a coroutine.
     */
    fun getUnsafe(overrideForDevelopment: Boolean = true): AppSettings
    suspend fun put(appSettings: AppSettings)
    suspend fun update(overrideForDevelopment: Boolean = true,
        updateAction: suspend (partStorage: PartStorage, get: AppSettings) -> Unit): AppSettings
    fun observe(): NativeFlow<AppSettings>
    suspend fun createPartStorage(overrideForDevelopment: Boolean = true): PartStorage
    suspend fun clear()

    /**
     * The put overloads are chosen by argument type, one per settings section.
     */
    interface PartStorage {
        suspend fun put(profile: Profile)
        suspend fun put(locationSettings: LocationSettings)
        // These three accept null as a WorkLocation.
        suspend fun putWorkLocation(location: LocationSettings.WorkLocation?)
        suspend fun putSiteLocation(location: LocationSettings.WorkLocation?)
        suspend fun putCurrentLocation(location: LocationSettings.WorkLocation?)
        suspend fun put(permissionAgreements: PermissionAgreements)
        suspend fun put(catalogLocale: String)
        suspend fun put(bluetoothOffAcknowledged: Boolean)
        suspend fun putNotificationPermissionsRequested()
        suspend fun putExoPermissionsRequested()
        // Features are written together with an AppConfig.
        suspend fun put(featuresResponse: FeaturesResponse, appConfig: AppConfig)
        // Each notification group can be written alone or all together through the
        // NotificationSettings overload.
        suspend fun put(dustExtractorNotifications: NotificationSettings.DustExtractorNotifications)
        suspend fun put(drillNotifications: NotificationSettings.DrillNotifications)
        suspend fun put(batteryNotifications: NotificationSettings.BatteryNotifications)
        suspend fun put(planexNotifications: NotificationSettings.PlanexNotifications)
        suspend fun put(notificationSettings: NotificationSettings)
    }
}
