package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.features.Features
import com.vellavik.multiplatform.service.settings.location.LocationSettings
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.utils.storage.Vault

data class AppSettings(
    val bluetoothOffAcknowledged: Boolean,
    val profile: Profile,
    val catalogLocale: String,
    val permissionAgreements: PermissionAgreements,
    val notificationSettings: NotificationSettings,
    val locationSettings: LocationSettings,
    val features: Features,
    val exoPermissionsRequested: Boolean,
    val notificationPermissionsRequested: Boolean
) {
    companion object {
        /**
         * Clears only the bluetooth flag, profile, notification and location settings. Permission
         * agreements, features and the permission-requested flags are left in the vault.
         */
        internal suspend fun clear(vault: Vault) {
            vault.delete("key.bluetooth_off_acknowledged")
            Profile.clear(vault)
            NotificationSettings.clear(vault)
            LocationSettings.clear(vault)
        }

        /**
         * Baseline settings: every flag false, default location settings and empty features. Only
         * the profile and catalog locale come from the caller.
         */
        fun empty(profile: Profile, catalogLocale: String): AppSettings {
            return AppSettings(
                bluetoothOffAcknowledged = false,
                profile = profile,
                catalogLocale = catalogLocale,
                permissionAgreements = PermissionAgreements(false, false, false, false, false, false, false),
                notificationSettings = NotificationSettings(
                    NotificationSettings.BatteryNotifications(false, false, false),
                    NotificationSettings.DustExtractorNotifications(false),
                    NotificationSettings.PlanexNotifications(false, false, false),
                    NotificationSettings.DrillNotifications(false)
                ),
                locationSettings = LocationSettings(),
                features = Features.empty(),
                exoPermissionsRequested = false,
                notificationPermissionsRequested = false
            )
        }
    }
}
