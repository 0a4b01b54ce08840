/*
 * Decides whether to post battery notifications and builds them through the NotificationFactory,
 * gated by battery notification toggles read from the app settings storage. For per-machine
 * updates, it replaces the previously stored info with the new one and hands both to the
 * temperature notifications in enum order, stopping at the first one shown. The two geofence
 * reminders use fixed ids and report whether a notification was shown. clearStoredInfo drops all
 * stored info, so later updates start from whatever the storage then returns.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryTemperatureCondition
import com.vellavik.multiplatform.feature.notification.info.BatteryNotificationInfo
import com.vellavik.multiplatform.feature.notification.info.NotificationInfoStorage
import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.notification.info.SharedNotificationInfoStorage
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.service.notification.NotificationButtonAction
import com.vellavik.multiplatform.service.notification.NotificationFactory
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format

/**
 * Settings default to the shared SharedAppSettingsStorage object; info storage defaults to a new
 * SharedNotificationInfoStorage instance.
 */
internal class DefaultBatteryNotificationPresenter(
    private val notificationFactory: NotificationFactory,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val batteryInfoStorage: NotificationInfoStorage<BatteryNotificationInfo> = SharedNotificationInfoStorage(),
) : BatteryNotificationPresenter {

    override suspend fun showCurrentInfoNotification(machine: Machine, currentInfo: BatteryNotificationInfo) {
        // Only battery-pack machines with the error toggle on get past here, so updates from other
        // Bluetooth types neither notify nor change the stored info.
        if (settingProvided(machineKey = machine.machineKey, precondition = { it.error })) {
            // Reading before the put keeps the previous info for comparison; swapping the two
            // calls would make stored and current the same value.
            val lastInfo = batteryInfoStorage.get(machine.machineKey)
            batteryInfoStorage.put(machine.machineKey, currentInfo)
            val notificationInfo = NotificationPresentationInfo(
                machine = machine,
                current = currentInfo,
                stored = lastInfo,
            )
            // Stops after the first notification that was shown
            BatteryCurrentInfoNotifications.entries.any { notification -> notification.show(notificationFactory, notificationInfo) }
        }
    }

    override suspend fun showForgotGeofenceNotification(): Boolean {
        // No machine key is passed, so the Bluetooth type check is skipped and only the forgotten
        // toggle decides.
        return if (settingProvided { it.forgotten }) {
            // The same id is given to the notification and its open-app button; the result of
            // show() is returned as is.
            notificationFactory.createHomeNotification(
                id = 5003,
                title = MR.strings.notification_battery_forgot_title.desc(),
                text = MR.strings.notification_battery_forgot_subtitle.desc(),
                channel = NotificationFactory.Channel.Vellavik,
                NotificationButtonAction(
                    id = 5003,
                    title = MR.strings.notification_action_open_app.desc(),
                    type = NotificationButtonAction.Type.OpenHome,
                )
            ).show()
        } else {
            // A disabled toggle means nothing is built and the caller gets false.
            false
        }
    }

    override suspend fun showEmptyGeofenceNotification(): Boolean {
        // Same flow as the forgotten reminder, but gated by the empty toggle and using id 5004.
        return if (settingProvided { it.empty }) {
            notificationFactory.createHomeNotification(
                id = 5004,
                title = MR.strings.notification_battery_empty_title.desc(),
                text = MR.strings.notification_battery_empty_subtitle.desc(),
                channel = NotificationFactory.Channel.Vellavik,
                NotificationButtonAction(
                    id = 5004,
                    title = MR.strings.notification_action_open_app.desc(),
                    type = NotificationButtonAction.Type.OpenHome,
                )
            ).show()
        } else {
            false
        }
    }

    override fun clearStoredInfo() {
        batteryInfoStorage.clear()
    }

    /**
     * Settings are read fresh on each call. With a key of a non-battery-pack type the &&
     * short-circuits, so precondition is never called and the result is false.
     */
    private suspend fun settingProvided(
        machineKey: MachineKey? = null,
        precondition: (NotificationSettings.BatteryNotifications) -> Boolean,
    ): Boolean {
        val appSettings = appSettingsStorage.get()
        val notificationSettings = appSettings.notificationSettings.batteryNotifications
        return (machineKey == null || machineKey.bluetoothType == BluetoothType.BatteryPack) && precondition(notificationSettings)
    }

    /**
     * Declaration order is priority order: any() tries Overheated first, and TooCold only runs
     * when Overheated was not shown.
     */
    private enum class BatteryCurrentInfoNotifications(
        val show: (NotificationFactory, NotificationPresentationInfo<BatteryNotificationInfo>) -> Boolean,
    ) {
        /**
         * A null from the factory counts as not shown via the elvis operator, so the next entry is
         * tried.
         */
        Overheated({ notificationFactory, info ->
            notificationFactory.createBatteryTemperatureNotification(
                condition = BatteryTemperatureCondition.Overheated,
                text = MR.strings.notification_battery_temperature_overheated_subtitle.format(info.machine.displayName),
                info = info,
            )?.show() ?: false
        }),

        /**
         * As the last entry, its result decides the outcome whenever Overheated returned false.
         */
        TooCold({ notificationFactory, info ->
            notificationFactory.createBatteryTemperatureNotification(
                condition = BatteryTemperatureCondition.TooCold,
                text = MR.strings.notification_battery_temperature_too_cold_subtitle.format(info.machine.displayName),
                info = info,
            )?.show() ?: false
        }),
    }
}
