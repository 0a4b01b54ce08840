/*
 * Decides whether to show a CTC notification for a machine's latest reported condition, and shows
 * at most one per call. showCurrentInfoNotification first checks that the machine key has a CTC
 * Bluetooth type and that the dust-extractor error setting allows it. It then replaces the stored
 * info for that key with the new info and bundles the machine, the new info and the previous info
 * into one presentation object. The enum entries are tried in declaration order, and each asks the
 * factory for a notification. clearStoredInfo empties the per-machine storage that supplies the
 * previous info.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.notification.info.CtcNotificationInfo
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
 * Default implementation of CtcNotificationPresenter.
 */
internal class DefaultCtcNotificationPresenter(
    private val notificationFactory: NotificationFactory,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val ctcInfoStorage: NotificationInfoStorage<CtcNotificationInfo> =
        SharedNotificationInfoStorage(),
) : CtcNotificationPresenter {

    /**
     * CTC-specific notification enum.
     * Each entry handles one CTC condition type.
     */
    enum class CtcCurrentInfoNotifications(
        val show: (
            notificationFactory: NotificationFactory,
            info: NotificationPresentationInfo<CtcNotificationInfo>
        ) -> Boolean
    ) {
        /**
         * Only this entry checks the machine's own Bluetooth type. For any other type it returns
         * false, so the loop goes on to Airflow.
         */
        Water(
            show = { notificationFactory, info ->
                if (info.machine.bluetoothType == BluetoothType.CTC) {
                    // If the factory returns null, or show() returns false, the result is false
                    // and the next entry is tried.
                    notificationFactory.createCtcNotification(
                        condition = CtcNotificationInfo.CtcCondition.Water,
                        title = MR.strings.notification_ct_compact_water_level_title.desc(),
                        text = MR.strings.notification_ct_compact_water_level_subtitle
                            .format(info.machine.displayName),
                        tutorialType = TutorialType.WaterLevel,
                        info = info,
                    )?.show() ?: false
                } else {
                    false
                }
            }
        ),
        /**
         * Airflow and Temperature run only if every entry before them returned false. Declaration
         * order therefore sets priority: Water, then Airflow, then Temperature.
         */
        Airflow(
            show = { notificationFactory, info ->
                notificationFactory.createCtcNotification(
                    condition = CtcNotificationInfo.CtcCondition.Airflow,
                    title = MR.strings.notification_ct_compact_airflow_title.desc(),
                    text = MR.strings.notification_ct_compact_airflow_subtitle
                        .format(info.machine.displayName),
                    tutorialType = TutorialType.MSignal,
                    info = info,
                )?.show() ?: false
            }
        ),
        /**
         * Temperature is the last fallback. If it also returns false, no notification is shown,
         * but the current info has already been stored.
         */
        Temperature(
            show = { notificationFactory, info ->
                notificationFactory.createCtcNotification(
                    condition = CtcNotificationInfo.CtcCondition.Temperature,
                    title = MR.strings.notification_ct_compact_temperature_title.desc(),
                    text = MR.strings.notification_ct_compact_temperature_subtitle
                        .format(info.machine.displayName),
                    tutorialType = TutorialType.Temperature,
                    info = info,
                )?.show() ?: false
            }
        ),
    }

    /**
     * Suspends because the settings read in settingProvided is a suspend call.
     */
    override suspend fun showCurrentInfoNotification(
        machine: Machine,
        currentInfo: CtcNotificationInfo,
    ) {
        // Returning here skips the storage update. The previous info for this key stays as it was
        // until a call passes this check.
        if (!machine.machineKey.settingProvided { it.error }) return

        // Get previous info before storing current
        val previousInfo = ctcInfoStorage.get(machine.machineKey)

        // Store current info for next comparison
        ctcInfoStorage.put(
            machineKey = machine.machineKey,
            currentInfo = currentInfo,
        )

        // Create presentation info
        val presentationInfo = NotificationPresentationInfo(
            machine = machine,
            current = currentInfo,
            stored = previousInfo,
        )

        // Show first matching notification (break on first show)
        CtcCurrentInfoNotifications.entries.forEach { notification ->
            if (notification.show(notificationFactory, presentationInfo)) {
                // Returning from the enclosing function is allowed because forEach is inline. This
                // ends the whole call after the first notification is shown.
                return
            }
        }
    }

    /**
     * Clears the stored info for every machine key, not just one.
     */
    override fun clearStoredInfo() {
        ctcInfoStorage.clear()
    }

    /**
     * Checks if the notification setting is enabled for this machine type.
     */
    private suspend fun MachineKey.settingProvided(
        precondition: (NotificationSettings.DustExtractorNotifications) -> Boolean,
    ): Boolean {
        // Settings are read again on every call, so a change to them applies from the next
        // notification onward.
        val dustExtractorSettings = appSettingsStorage.get().notificationSettings
            .dustExtractorNotifications

        // A null bluetoothType counts as not CTC, so the precondition is never evaluated for it.
        val matchesBluetoothType = this.bluetoothType?.isCtc == true
        // For example, a CTC key with the error setting off gives false, and no notification is
        // shown.
        return matchesBluetoothType && precondition(dustExtractorSettings)
    }
}
