/*
 * Decides whether to post a notification about a CT Compact dust extractor's current state, and
 * which one. showCurrentInfoNotification goes on only when the machine's Bluetooth type is
 * CTCompact and the dust extractor error setting is on. It then swaps the stored info for that
 * machine with the current one and pairs the old and new info. The notification entries are then
 * tried in order until one is shown. clearStoredInfo empties the per-machine storage.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.notification.info.CtCompactNotificationInfo
import com.vellavik.multiplatform.feature.notification.info.NotificationInfoStorage
import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.notification.info.SharedNotificationInfoStorage
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.vellavik.multiplatform.service.notification.NotificationFactory
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format

/**
 * ctCompactInfoStorage keeps the last accepted info per machine key; only
 * showCurrentInfoNotification writes it.
 */
internal class DefaultCtCompactNotificationPresenter(
    private val notificationFactory: NotificationFactory,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val ctCompactInfoStorage: NotificationInfoStorage<CtCompactNotificationInfo> = SharedNotificationInfoStorage()
) : CtCompactNotificationPresenter {

    /**
     * True if the machine is a CT Compact and the dust extractor notification settings satisfy the precondition.
     */
    @Suppress("ReturnCount")
    private suspend fun settingProvided(
        machineKey: MachineKey,
        precondition: (NotificationSettings.DustExtractorNotifications) -> Boolean
    ): Boolean {
        val appSettings = appSettingsStorage.get()
        val dustExtractorNotifications = appSettings.notificationSettings.dustExtractorNotifications
        // Settings are read on every call, but because of && the precondition runs only for
        // CTCompact machines.
        return machineKey.bluetoothType == BluetoothType.CTCompact &&
            precondition(dustExtractorNotifications)
    }

    override suspend fun showCurrentInfoNotification(machine: Machine, currentInfo: CtCompactNotificationInfo) {
        val machineKey = machine.machineKey
        // When this check fails, nothing is stored, so the previous info stays whatever the last
        // accepted call left.
        if (settingProvided(machineKey = machineKey, precondition = { it.error })) {
            // The read must come before the put below; swapping them would make the previous info
            // equal to the current one.
            val previousInfo = ctCompactInfoStorage.get(machine.machineKey)
            ctCompactInfoStorage.put(machine.machineKey, currentInfo)
            val presentationInfo = NotificationPresentationInfo(machine, currentInfo, previousInfo)
            // Show at most one notification: stop at the first one that was shown
            for (entry in CtCompactCurrentInfoNotifications.entries) {
                // Entries are tried in declaration order (Water, then Airflow, then Temperature).
                // For example, if Water returns false and Airflow returns true, Temperature is
                // never tried.
                if (entry.show(notificationFactory, presentationInfo)) break
            }
        }
    }

    override fun clearStoredInfo() {
        // Clears the stored info for every machine, so the next accepted call for any machine
        // starts without earlier stored info.
        ctCompactInfoStorage.clear()
    }

    /**
     * Each entry asks the factory for a notification of one condition. When the factory returns
     * null, the entry returns false and the loop moves on to the next entry.
     */
    private enum class CtCompactCurrentInfoNotifications(
        val show: (NotificationFactory, NotificationPresentationInfo<CtCompactNotificationInfo>) -> Boolean
    ) {
        /**
         * The subtitle is formatted with the machine's display name, and the notification links to
         * the WaterLevel tutorial.
         */
        Water(
            show = { notificationFactory, info ->
                notificationFactory.createCtCompactNotification(
                    condition = CtCompactNotificationInfo.CtCompactCondition.Water,
                    title = MR.strings.notification_ct_compact_water_level_title.desc(),
                    text = MR.strings.notification_ct_compact_water_level_subtitle.format(info.machine.displayName),
                    tutorialType = TutorialType.WaterLevel,
                    info = info
                )?.show() ?: false
            }
        ),
        /**
         * Unlike the other entries, this one links to the MSignal tutorial rather than one named
         * after its condition.
         */
        Airflow(
            show = { notificationFactory, info ->
                notificationFactory.createCtCompactNotification(
                    condition = CtCompactNotificationInfo.CtCompactCondition.Airflow,
                    title = MR.strings.notification_ct_compact_airflow_title.desc(),
                    text = MR.strings.notification_ct_compact_airflow_subtitle.format(info.machine.displayName),
                    tutorialType = TutorialType.MSignal,
                    info = info
                )?.show() ?: false
            }
        ),
        /**
         * This is the last entry, so if it returns false no notification is shown for this call.
         */
        Temperature(
            show = { notificationFactory, info ->
                notificationFactory.createCtCompactNotification(
                    condition = CtCompactNotificationInfo.CtCompactCondition.Temperature,
                    title = MR.strings.notification_ct_compact_temperature_title.desc(),
                    text = MR.strings.notification_ct_compact_temperature_subtitle.format(info.machine.displayName),
                    tutorialType = TutorialType.Temperature,
                    info = info
                )?.show() ?: false
            }
        )
    }
}
