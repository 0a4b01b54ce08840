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
     * Turns every flag in all four groups on at once; each group is rebuilt from scratch, so the
     * result never depends on the flags already set.
     */
    fun agreeToAll() = this.copy(
        batteryNotifications = BatteryNotifications(true, true, true),
        dustExtractorNotifications = DustExtractorNotifications(true),
        planexNotifications = PlanexNotifications(true, true, true),
        drillNotifications = DrillNotifications(true)
    )

    /**
     * Changes only the error flag in each group and keeps every other flag, so forgotten, empty
     * and maintenanceNote survive the toggle.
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
         * Deletes the stored key of each of the eight flags one by one, so it runs without any
         * settings object and needs no instance loaded first.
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
