/*
 * Holds a user's notification on/off choices for four device groups: battery, dust extractor,
 * planex and drill. It loads these choices from a Vault and writes them back, using one string key
 * per flag. The top-level NotificationSettings(vault) call builds each group through a private
 * helper of the same name, and store sends each group's flags to the same keys. The agreeToAll and
 * toggleErrors methods return edited copies and leave the original unchanged. The copies are
 * persisted only when store is called on them.
 */
package com.vellavik.multiplatform.service.settings.notification

import com.vellavik.multiplatform.utils.storage.Vault

data class NotificationSettings(
    val batteryNotifications: BatteryNotifications,
    val dustExtractorNotifications: DustExtractorNotifications,
    val planexNotifications: PlanexNotifications,
    val drillNotifications: DrillNotifications,
) {
    data class BatteryNotifications(
        val forgotten: Boolean,
        val empty: Boolean,
        val error: Boolean
    )

    data class DustExtractorNotifications(
        val error: Boolean
    )

    data class PlanexNotifications(
        val forgotten: Boolean,
        val error: Boolean,
        val maintenanceNote: Boolean
    )

    data class DrillNotifications(
        val error: Boolean
    )

    /**
     * Replaces all four groups, so every one of the eight flags becomes true and none of the
     * current values is kept.
     */
    fun agreeToAll() = this.copy(
        batteryNotifications = BatteryNotifications(true, true, true),
        dustExtractorNotifications = DustExtractorNotifications(true),
        planexNotifications = PlanexNotifications(true, true, true),
        drillNotifications = DrillNotifications(true)
    )

    /**
     * Changes only the error flag of each group. For example, battery (forgotten=true,
     * empty=false, error=false) with toggleErrors(true) gives (true, false, true), and the
     * forgotten, empty and maintenance flags keep their values.
     */
    fun toggleErrors(enabled: Boolean) = this.copy(
        batteryNotifications = batteryNotifications.copy(
            error = enabled
        ),
        dustExtractorNotifications = dustExtractorNotifications.copy(error = enabled),
        planexNotifications = planexNotifications.copy(
            error = enabled
        ),
        drillNotifications = drillNotifications.copy(
            error = enabled
        )
    )

    /**
     * Methods insures that data is cleaned up even if object is missing.
     */
    companion object {
        /**
         * Deletes the eight keys by their literal strings, without needing a loaded object. These
         * strings must match the KEY_ constants below, or a renamed key would be left behind.
         */
        internal suspend fun clear(vault: Vault) {
            vault.delete("key.battery_forgot")
            vault.delete("key.battery_empty")
            vault.delete("key.battery_error")
            vault.delete("key.dust_extractor_error")
            vault.delete("key.planex_forgot")
            vault.delete("key.planex_error")
            vault.delete("key.planex_maintenance")
            vault.delete("key.drill_error")
        }
    }
}

/**
 * The loaders and the store functions share these keys, one per flag.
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
 * Overloads the class name by taking a Vault, and reads the groups in turn. With the fallbacks
 * below, a vault with nothing stored yields battery (false, false, true), dust extractor (true),
 * planex (false, true, false) and drill (true). Error alerts therefore start on and the others
 * start off.
 */
suspend fun NotificationSettings(vault: Vault): NotificationSettings = NotificationSettings(
    batteryNotifications = BatteryNotifications(vault),
    dustExtractorNotifications = DustExtractorNotifications(vault),
    planexNotifications = PlanexNotifications(vault),
    drillNotifications = DrillNotifications(vault),
)

/**
 * Writes the groups in sequence to the same keys the loaders read, so loading after store gives
 * back equal values.
 */
suspend fun NotificationSettings.store(vault: Vault) {
    batteryNotifications.store(vault)
    dustExtractorNotifications.store(vault)
    planexNotifications.store(vault)
    drillNotifications.store(vault)
}

/**
 * The second argument to vault.boolean is the fallback value. Here it is true only for the error
 * flag.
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
