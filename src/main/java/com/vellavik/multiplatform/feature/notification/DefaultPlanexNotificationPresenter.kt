/*
 * Decides which Planex machine notifications to show, gated by the user's notification settings
 * and the machine's Bluetooth type. For a new condition report, the presenter reads the last
 * stored info for that machine key and then replaces it with the new one. It pairs the new and
 * stored infos and offers them to the Planex notification kinds in declaration order until one is
 * shown. Stored info persists across calls until clearStoredInfo empties it. The forgot-geofence
 * notification follows a separate path that checks only a setting flag.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.notification.info.NotificationInfoStorage
import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.notification.info.PlanexNotificationInfo
import com.vellavik.multiplatform.feature.notification.info.SharedNotificationInfoStorage
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.vellavik.multiplatform.service.notification.NotificationButtonAction
import com.vellavik.multiplatform.service.notification.NotificationFactory
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.settings.notification.NotificationSettings

import dev.icerock.moko.resources.desc.desc

/**
 * Settings and info storage default to the shared instances, so presenters built with defaults
 * share one store of last-known infos.
 */
internal class DefaultPlanexNotificationPresenter(
    private val notificationFactory: NotificationFactory,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val planexInfoStorage: NotificationInfoStorage<PlanexNotificationInfo> = SharedNotificationInfoStorage()
) : PlanexNotificationPresenter {
    /**
     * The order of the entries sets the priority, because showCurrentInfoNotification stops at the
     * first entry whose show returns true. show yields false when the factory returns null or when
     * show() on the created notification reports false.
     */
    private enum class PlanexCurrentInfoNotifications(
        val show: (NotificationFactory, info: NotificationPresentationInfo<PlanexNotificationInfo>) -> Boolean
    ) {
        /**
         * Temperature, Motor and ReadyToUse all link to the MotorOverload tutorial. The other
         * kinds each have their own tutorial type.
         */
        Temperature(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.Temperature,
                title = MR.strings.notification_planex_temperature_title.desc(),
                text = MR.strings.notification_planex_temperature_subtitle.desc(),
                tutorialType = TutorialType.MotorOverload,
                info = info
            )?.show() ?: false
        }),
        Motor(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.Motor,
                title = MR.strings.notification_planex_motor_title.desc(),
                text = MR.strings.notification_planex_motor_subtitle.desc(),
                tutorialType = TutorialType.MotorOverload,
                info = info
            )?.show() ?: false
        }),
        Electronics(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.Electronics,
                title = MR.strings.notification_planex_electronics_title.desc(),
                text = MR.strings.notification_planex_electronics_subtitle.desc(),
                tutorialType = TutorialType.Electronics,
                info = info
            )?.show() ?: false
        }),
        AcSupply(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.AcSupply,
                title = MR.strings.notification_planex_ac_supply_title.desc(),
                text = MR.strings.notification_planex_ac_supply_subtitle.desc(),
                tutorialType = TutorialType.AcVoltage,
                info = info
            )?.show() ?: false
        }),
        Fan(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.Fan,
                title = MR.strings.notification_planex_fan_title.desc(),
                text = MR.strings.notification_planex_fan_subtitle.desc(),
                tutorialType = TutorialType.Fan,
                info = info
            )?.show() ?: false
        }),
        /**
         * As the last entry, ReadyToUse is offered only after every fault kind above it has
         * declined.
         */
        ReadyToUse(show = { notificationFactory, info ->
            notificationFactory.createPlanexNotification(
                condition = PlanexNotificationInfo.PlanexCondition.ReadyToUse,
                title = MR.strings.notification_planex_ready_to_use_title.desc(),
                text = MR.strings.notification_planex_ready_to_use_subtitle.desc(),
                tutorialType = TutorialType.MotorOverload,
                info = info
            )?.show() ?: false
        })
    }

    override suspend fun showCurrentInfoNotification(machine: Machine, currentInfo: PlanexNotificationInfo) {
        // Returns without touching storage when the machine is not Planex-typed or the error
        // setting is off.
        if (!settingProvided(machine.machineKey) { it.error }) return

        // load last stored info and then replace it with the new one
        val lastInfo = planexInfoStorage.get(machine.machineKey) ?: PlanexNotificationInfo(
            condition = PlanexNotificationInfo.PlanexCondition.ReadyToUse
        )
        // Reading before writing keeps lastInfo distinct from currentInfo. Storing before any
        // notification shows means the next call compares against this report, even when nothing
        // is shown now.
        planexInfoStorage.put(machine.machineKey, currentInfo)

        // combine the new info with the last info
        val info = NotificationPresentationInfo(
            machine = machine,
            current = currentInfo,
            stored = lastInfo
        )

        // iterate over the info types and return when one of them can be presented
        for (item in PlanexCurrentInfoNotifications.entries) {
            // At most one notification appears per call.
            if (item.show(notificationFactory, info)) return
        }
    }

    /**
     * No machine key is passed, so the Bluetooth type check is skipped and only the forgotten flag
     * decides.
     */
    override suspend fun showForgotGeofenceNotification(): Boolean {
        if (settingProvided { it.forgotten }) {
            // The result is whatever show() reports for the home notification with its open-app
            // button.
            return notificationFactory.createHomeNotification(
                id = 5005,
                title = MR.strings.notification_planex_forgot_title.desc(),
                text = MR.strings.notification_planex_forgot_subtitle.desc(),
                channel = NotificationFactory.Channel.Vellavik,
                NotificationButtonAction(
                    id = 5005,
                    title = MR.strings.notification_action_open_app.desc(),
                    type = NotificationButtonAction.Type.OpenHome
                )
            ).show()
        }

        // This path is reached only when the forgotten setting is off.
        return false
    }

    /**
     * After clearing, every machine falls back to the ReadyToUse baseline on its next report.
     */
    override fun clearStoredInfo() = planexInfoStorage.clear()

    /**
     * Reads the settings fresh on each call, so a changed setting takes effect at the next
     * notification.
     */
    private suspend fun settingProvided(
        machineKey: MachineKey? = null,
        precondition: (NotificationSettings.PlanexNotifications) -> Boolean
    ): Boolean {
        val settings = appSettingsStorage.get().notificationSettings.planexNotifications

        // A null key passes the type check. A non-Planex key short-circuits to false before the
        // precondition runs.
        return (machineKey == null || machineKey.bluetoothType == BluetoothType.Planex) && precondition(settings)
    }
}
