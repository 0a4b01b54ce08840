/*
 * Reads app settings from a vault and keeps the latest known value in a state flow that observers
 * can collect. `get` builds settings from the vault on the IO dispatcher and, when asked to and
 * the build is not live, returns a copy that agrees to all sharing permissions and notifications.
 * Changes go through a part storage that holds a working copy of the settings. Each of its puts
 * writes one piece to the vault, replaces the copy and publishes it to the shared flow. `update`
 * runs a caller's action against such a part storage and returns the final copy, while `observe`
 * starts with a fresh vault read and then follows the flow.
 */
package com.vellavik.multiplatform.service.settings

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.auth.profile.store as storeProfile
import com.vellavik.multiplatform.service.settings.features.Features
import com.vellavik.multiplatform.service.settings.features.FeaturesResponse
import com.vellavik.multiplatform.service.settings.features.store as storeFeatures
import com.vellavik.multiplatform.service.settings.location.LocationSettings
import com.vellavik.multiplatform.service.settings.location.storeCurrent
import com.vellavik.multiplatform.service.settings.location.storeSite
import com.vellavik.multiplatform.service.settings.location.storeWorkshop
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import com.vellavik.multiplatform.service.settings.notification.store as storeNotificationSettings
import com.vellavik.multiplatform.service.settings.permission_agreements.PermissionAgreements
import com.vellavik.multiplatform.service.settings.permission_agreements.store as storePermissionAgreements
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import com.vellavik.multiplatform.utils.storage.StandardVault
import com.vellavik.multiplatform.utils.storage.Vault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class DefaultAppSettingsStorage(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    internal val vault: Vault = StandardVault(),
) : AppSettingsStorage {

    /**
     * Starts as null and is only set by `update`, `clear` and the part storage's puts. The
     * storage-level `put` writes to the vault without touching it. Observers never see the null
     * because `observe` filters it out.
     */
    internal val appSettingsFlow = MutableStateFlow<AppSettings?>(null)

    override suspend fun get(overrideForDevelopment: Boolean): AppSettings = withContext(Dispatchers.IO) {
        AppSettings(vault = vault).agreeToAllOnDevelopment(overrideForDevelopment)
    }

    /**
     * Blocks the calling thread until the IO read in `get` finishes, so it holds that thread for
     * the whole vault read.
     */
    override fun getUnsafe(overrideForDevelopment: Boolean): AppSettings = runBlocking { get(overrideForDevelopment) }

    private fun AppSettings.agreeToAllOnDevelopment(overrideForDevelopment: Boolean): AppSettings {
        // Both conditions must hold. With override true and `liveBuild` false, a copy with every
        // agreement set is returned. With override true but `liveBuild` true, or override false,
        // the vault values come back unchanged.
        return if (overrideForDevelopment && !appConfigProvider.appConfig.liveBuild) {
            this.copy(
                permissionAgreements = permissionAgreements.toggleAllSharingPermissions(agreed = true),
                notificationSettings = notificationSettings.agreeToAll()
            )
        } else {
            this
        }
    }

    override suspend fun put(appSettings: AppSettings) {
        withContext(Dispatchers.IO) {
            appSettings.putOnIo(this@DefaultAppSettingsStorage)
        }
    }

    override suspend fun update(
        overrideForDevelopment: Boolean,
        updateAction: suspend (partStorage: AppSettingsStorage.PartStorage, get: AppSettings) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The override applies only to the snapshot the action starts from. Any value the action
        // puts is written to the vault as given.
        val currentSettings = get(overrideForDevelopment)
        val partStorage = DefaultPartStorage(currentSettings)

        // The second argument is the snapshot before any change. Puts made inside the action
        // already reach the vault and the flow one at a time, before the action returns.
        updateAction(partStorage, partStorage.get())

        // Read again after the action because every put replaces the part storage's working copy
        // rather than changing the snapshot passed in.
        val newValue = partStorage.get()
        // Publishes the final copy even when the action made no put, so observers get at least one
        // value per `update`.
        appSettingsFlow.update { newValue }

        newValue
    }

    override suspend fun clear() {
        AppSettings.clear(vault)
        // Rebuilds from the now-cleared vault using the interface's default for
        // `overrideForDevelopment`, so observers receive post-clear settings instead of the old
        // cached value.
        val clearedSettings = get()
        appSettingsFlow.update { clearedSettings }
    }

    override fun observe(): NativeFlow<AppSettings> {
        val flow = appSettingsFlow
            .onStart {
                // A new collector gets a vault read right away, even while the flow is still null.
                // If the flow already holds settings, the collector sees this read first and then
                // the flow's current value.
                val appSettings = get()
                emit(appSettings)
            }
            .mapNotNull { it }

        return NativeFlow(flow)
    }

    /**
     * Unlike `update`, the caller keeps this part storage. Each put publishes its change as it
     * happens, but nothing returns a final value.
     */
    override suspend fun createPartStorage(overrideForDevelopment: Boolean): AppSettingsStorage.PartStorage {
        val currentSettings = get(overrideForDevelopment)
        return DefaultPartStorage(currentSettings)
    }

    /**
     * An inner class, so its puts use the outer `vault` and `appSettingsFlow`. Its working copy
     * begins as a snapshot and changes only through its own puts. Writes from another part storage
     * or `put` are not merged into it.
     */
    @Suppress("TooManyFunctions")
    private inner class DefaultPartStorage(private var appSettings: AppSettings) :
        AppSettingsStorage.PartStorage {
        override suspend fun put(bluetoothOffAcknowledged: Boolean) {
            // The copy is updated before storing because the store helper is called on the whole
            // settings object and takes the new flag from it.
            appSettings = appSettings.copy(bluetoothOffAcknowledged = bluetoothOffAcknowledged)
            appSettings.storeBluetoothOffAcknowledged(vault)
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(profile: Profile) {
            // The vault is written before the working copy changes. If storing throws, the copy
            // and the flow keep their previous value.
            profile.storeProfile(vault)
            appSettings = appSettings.copy(profile = profile)
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(catalogLocale: String) {
            appSettings = appSettings.copy(catalogLocale = catalogLocale)
            appSettings.storeCatalogLocale(vault)
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(permissionAgreements: PermissionAgreements) {
            permissionAgreements.storePermissionAgreements(vault)
            appSettings = appSettings.copy(permissionAgreements = permissionAgreements)
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(notificationSettings: NotificationSettings) {
            // Each category put stores its part and publishes on its own, so observers may see up
            // to four intermediate values. The final update publishes the same settings again.
            put(notificationSettings.batteryNotifications)
            put(notificationSettings.dustExtractorNotifications)
            put(notificationSettings.planexNotifications)
            put(notificationSettings.drillNotifications)
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(batteryNotifications: NotificationSettings.BatteryNotifications) {
            batteryNotifications.storeNotificationSettings(vault)
            appSettings = appSettings.copy(
                notificationSettings = appSettings.notificationSettings.copy(
                    batteryNotifications = batteryNotifications
                )
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(dustExtractorNotifications: NotificationSettings.DustExtractorNotifications) {
            dustExtractorNotifications.storeNotificationSettings(vault)
            appSettings = appSettings.copy(
                notificationSettings = appSettings.notificationSettings.copy(
                    dustExtractorNotifications = dustExtractorNotifications
                )
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(planexNotifications: NotificationSettings.PlanexNotifications) {
            planexNotifications.storeNotificationSettings(vault)
            appSettings = appSettings.copy(
                notificationSettings = appSettings.notificationSettings.copy(
                    planexNotifications = planexNotifications
                )
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(drillNotifications: NotificationSettings.DrillNotifications) {
            drillNotifications.storeNotificationSettings(vault)
            appSettings = appSettings.copy(
                notificationSettings = appSettings.notificationSettings.copy(
                    drillNotifications = drillNotifications
                )
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun put(locationSettings: LocationSettings) {
            // Each location is stored and published separately through the three location puts
            // below, null locations included.
            putWorkLocation(locationSettings.workshopLocation)
            putSiteLocation(locationSettings.siteLocation)
            putCurrentLocation(locationSettings.currentLocation)
            appSettingsFlow.update { appSettings }
        }


        override suspend fun put(featuresResponse: FeaturesResponse, appConfig: AppConfig) {
            featuresResponse.storeFeatures(vault, appConfig)
            // Features are rebuilt from the vault after storing, using the working copy's
            // `catalogLocale`. A `put(catalogLocale)` made earlier on this instance therefore
            // affects the rebuilt features.
            appSettings = appSettings.copy(features = Features(vault, appSettings.catalogLocale))
            appSettingsFlow.update { appSettings }
        }

        override suspend fun putWorkLocation(location: LocationSettings.WorkLocation?) {
            location.storeWorkshop(vault)
            appSettings = appSettings.copy(
                locationSettings = appSettings.locationSettings.copy(workshopLocation = location)
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun putSiteLocation(location: LocationSettings.WorkLocation?) {
            location.storeSite(vault)
            appSettings = appSettings.copy(
                locationSettings = appSettings.locationSettings.copy(siteLocation = location)
            )
            appSettingsFlow.update { appSettings }
        }

        override suspend fun putCurrentLocation(location: LocationSettings.WorkLocation?) {
            location.storeCurrent(vault)
            appSettings = appSettings.copy(
                locationSettings = appSettings.locationSettings.copy(currentLocation = location)
            )
            appSettingsFlow.update { appSettings }
        }

        /**
         * Only ever set to true here. No method in this class resets the flag.
         */
        override suspend fun putExoPermissionsRequested() {
            appSettings = appSettings.copy(
                exoPermissionsRequested = true
            )
            appSettings.storeExoPermissionsRequested(vault)
            appSettingsFlow.update { appSettings }
        }

        /**
         * Same order as the exo flag: copy first, then the store helper reads the flag from the
         * updated settings.
         */
        override suspend fun putNotificationPermissionsRequested() {
            appSettings = appSettings.copy(
                notificationPermissionsRequested = true
            )
            appSettings.storeNotificationPermissionsRequested(vault)
            appSettingsFlow.update { appSettings }
        }

        /**
         * Returns the working copy, reflecting every put made through this instance since it was
         * created.
         */
        fun get(): AppSettings = appSettings
    }
}
