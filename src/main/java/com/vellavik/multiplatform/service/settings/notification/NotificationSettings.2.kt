package com.vellavik.multiplatform.service.settings.notification

import com.vellavik.multiplatform.utils.storage.Vault

/**
 * These strings are the persisted storage keys; renaming one orphans the stored value and the
 * setting falls back to its default.
 */
private const val KEY_BATTERY_FORGOT = "key.battery_forgot"
private const val KEY_BATTERY_EMPTY = "key.battery_empty"
private const val KEY_BATTERY_ERROR = "key.battery_error"
private const val KEY_DUST_EXTRACTOR_ERROR = "key.dust_extractor_error"
private const val KEY_PLANEX_FORGOT = "key.planex_forgot"
private const val KEY_PLANEX_ERROR = "key.planex_error"
private const val KEY_PLANEX_MAINTENANCE = "key.planex_maintenance"
private const val KEY_DRILL_ERROR = "key.drill_error"

/**
 * Reads each group from the vault with per-flag defaults, so a fresh install yields a complete
 * settings object.
 */
suspend fun NotificationSettings(vault: Vault): NotificationSettings = NotificationSettings(
    batteryNotifications = BatteryNotifications(vault),
    dustExtractorNotifications = DustExtractorNotifications(vault),
    planexNotifications = PlanexNotifications(vault),
    drillNotifications = DrillNotifications(vault),
)

/**
 * Writes every group with one key per flag, so a load after this returns exactly these values;
 * groups are written one after another, not atomically.
 */
suspend fun NotificationSettings.store(vault: Vault) {
    batteryNotifications.store(vault)
    dustExtractorNotifications.store(vault)
    planexNotifications.store(vault)
    drillNotifications.store(vault)
}

/**
 * Defaults apply when a key was never stored: error alerts start enabled, forgotten and empty
 * alerts start disabled.
 */
private suspend fun BatteryNotifications(vault: Vault) =
    NotificationSettings.BatteryNotifications(
        forgotten = vault.boolean(KEY_BATTERY_FORGOT, false),
        empty = vault.boolean(KEY_BATTERY_EMPTY, false),
        error = vault.boolean(KEY_BATTERY_ERROR, true),
    )

suspend fun NotificationSettings.BatteryNotifications.store(vault: Vault) {
    vault[KEY_BATTERY_FORGOT] = forgotten
    vault[KEY_BATTERY_EMPTY] = empty
    vault[KEY_BATTERY_ERROR] = error
}

private suspend fun DustExtractorNotifications(vault: Vault) =
    NotificationSettings.DustExtractorNotifications(
        error = vault.boolean(KEY_DUST_EXTRACTOR_ERROR, true),
    )

suspend fun NotificationSettings.DustExtractorNotifications.store(vault: Vault) {
    vault[KEY_DUST_EXTRACTOR_ERROR] = error
}

/**
 * Only the error flag defaults to true; forgotten and maintenance note stay off until stored.
 */
private suspend fun PlanexNotifications(vault: Vault) =
    NotificationSettings.PlanexNotifications(
        forgotten = vault.boolean(KEY_PLANEX_FORGOT, false),
        error = vault.boolean(KEY_PLANEX_ERROR, true),
        maintenanceNote = vault.boolean(KEY_PLANEX_MAINTENANCE, false),
    )

suspend fun NotificationSettings.PlanexNotifications.store(vault: Vault) {
    vault[KEY_PLANEX_FORGOT] = forgotten
    vault[KEY_PLANEX_ERROR] = error
    vault[KEY_PLANEX_MAINTENANCE] = maintenanceNote
}

private suspend fun DrillNotifications(vault: Vault) =
    NotificationSettings.DrillNotifications(
        error = vault.boolean(KEY_DRILL_ERROR, true),
    )

suspend fun NotificationSettings.DrillNotifications.store(vault: Vault) {
    vault[KEY_DRILL_ERROR] = error
}
