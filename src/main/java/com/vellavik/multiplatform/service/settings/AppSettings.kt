/*
 * Holds a snapshot of the app's settings and moves it to and from a Vault key-value store. The
 * top-level AppSettings(vault) function reads each part and hands nested parts to their own vault
 * constructors. The store extension writes most parts back through their own store functions, and
 * separate store functions let a single flag be written on its own. The empty function builds
 * defaults without touching storage, and clear deletes only some of the stored data.
 */
package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.features.Features
import com.vellavik.multiplatform.service.settings.location.LocationSettings
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.utils.storage.Vault
import com.vellavik.multiplatform.service.auth.profile.store
import com.vellavik.multiplatform.service.settings.location.store
import com.vellavik.multiplatform.service.settings.notification.store
import com.vellavik.multiplatform.service.settings.permission_agreements.store

/**
 * All properties are vals, so an update is made with copy, and nothing reaches the vault until a
 * store function is called.
 */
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
         * Deletes the bluetooth acknowledgement key and runs the profile, notification and
         * location clear routines; catalog locale, permission agreements, features and both
         * permissions-requested flags stay in the vault.
         */
        internal suspend fun clear(vault: Vault) {
            vault.delete("key.bluetooth_off_acknowledged")
            with(Profile) { vault.clear() }
            NotificationSettings.clear(vault)
            LocationSettings.clear(vault)
        }

        /**
         * Builds defaults without reading storage: the caller supplies only the profile and
         * catalog locale, and every boolean set here is false.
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

/**
 * Works like a constructor that loads a snapshot; a missing flag key falls back to false and a
 * missing locale to an empty string.
 */
suspend fun AppSettings(vault: Vault): AppSettings {
    // This is read first because Features is built from it further down.
    val catalogLocale = vault.string(KEY_CATALOG_LOCALE, "")
    val bluetoothOffAcknowledged = vault.boolean(KEY_BLUETOOTH_OFF_ACKNOWLEDGED, false)
    val profile = Profile(vault)
    val permissionAgreements = PermissionAgreements(vault)
    val notificationSettings = NotificationSettings(vault)
    val locationSettings = LocationSettings(vault)
    val features = Features(vault, catalogLocale)
    val exoPermissionsRequested = vault.boolean(KEY_EXO_PERMISSIONS_REQUESTED, false)
    val notificationPermissionsRequested =
        vault.boolean(KEY_NOTIFICATION_PERMISSIONS_REQUESTED, false)
    return AppSettings(
        bluetoothOffAcknowledged = bluetoothOffAcknowledged,
        profile = profile,
        catalogLocale = catalogLocale,
        permissionAgreements = permissionAgreements,
        notificationSettings = notificationSettings,
        locationSettings = locationSettings,
        features = features,
        exoPermissionsRequested = exoPermissionsRequested,
        notificationPermissionsRequested = notificationPermissionsRequested,
    )
}

/**
 * Writes the bluetooth flag, the catalog locale and the profile, agreement, notification and
 * location parts; features and the two permissions-requested flags are not written here.
 */
suspend fun AppSettings.store(vault: Vault) {
    storeBluetoothOffAcknowledged(vault)
    profile.store(vault)
    storeCatalogLocale(vault)
    permissionAgreements.store(vault)
    notificationSettings.store(vault)
    locationSettings.store(vault)
}

/**
 * Only a LoggedIn profile is checked, and it must carry the same catalog locale as the settings;
 * any other profile passes. Example: LoggedIn with "de" against settings "fr" gives false, and a
 * profile that is not LoggedIn gives true.
 */
fun AppSettings.isProfileCatalogLocaleValid(): Boolean {
    return profile.takeIf { it is Profile.LoggedIn }?.run {
        val loggedIn = this as Profile.LoggedIn
        loggedIn.catalogLocale == this@isProfileCatalogLocaleValid.catalogLocale
    } ?: true
}

suspend fun AppSettings.storeBluetoothOffAcknowledged(vault: Vault) =
    vault.set(KEY_BLUETOOTH_OFF_ACKNOWLEDGED, bluetoothOffAcknowledged)

suspend fun AppSettings.storeExoPermissionsRequested(vault: Vault) =
    vault.set(KEY_EXO_PERMISSIONS_REQUESTED, exoPermissionsRequested)

suspend fun AppSettings.storeNotificationPermissionsRequested(vault: Vault) =
    vault.set(KEY_NOTIFICATION_PERMISSIONS_REQUESTED, notificationPermissionsRequested)

suspend fun AppSettings.storeCatalogLocale(vault: Vault) =
    vault.set(KEY_CATALOG_LOCALE, catalogLocale)

/**
 * clear deletes this key through a repeated literal, so both places must change together.
 */
private const val KEY_BLUETOOTH_OFF_ACKNOWLEDGED = "key.bluetooth_off_acknowledged"
private const val KEY_EXO_PERMISSIONS_REQUESTED = "key.exo_permissions_requested"
private const val KEY_NOTIFICATION_PERMISSIONS_REQUESTED = "key.notification_permissions_requested"
private const val KEY_CATALOG_LOCALE = "key.catalog_locale"
