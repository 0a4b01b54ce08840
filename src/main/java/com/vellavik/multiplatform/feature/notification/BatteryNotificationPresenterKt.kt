/*
 * Decides whether a battery temperature condition should produce a notification, and builds it if
 * so. The condition is compared with both the current and the stored battery info, so a condition
 * already present in stored info gives null instead of a repeat. A built notification goes to the
 * Vellavik channel and opens the machine's tool detail screen at the handling tutorial. It carries
 * one button that asks that same machine to blink.
 */
@file:JvmName("BatteryNotificationPresenterKt")

package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryTemperatureCondition
import com.vellavik.multiplatform.feature.notification.info.BatteryNotificationInfo
import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.vellavik.multiplatform.service.notification.Notification
import com.vellavik.multiplatform.service.notification.NotificationButtonAction
import com.vellavik.multiplatform.service.notification.NotificationFactory
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

private const val NOTIFICATION_EMPTY_BATTERY_ID = 5004
private const val NOTIFICATION_FORGOT_BATTERY_ID = 5003
/**
 * Id given to the flash-battery button action, distinct from the two ids above it.
 */
private const val NOTIFICATION_BATTERY_BLINK_ACTION_ID = 5002


internal fun NotificationFactory.createBatteryTemperatureNotification(
    condition: BatteryTemperatureCondition,
    text: StringDesc,
    info: NotificationPresentationInfo<BatteryNotificationInfo>
): Notification? {
    // True for whatever condition is passed in, not only a low one.
    val temperatureTooLow = info.current.temperatureCondition == condition
    // Stored info may be null when nothing was recorded. The safe call then compares null with the
    // condition, which gives false, so a matching current condition still notifies.
    val temperatureTooLowAlreadySent = info.stored?.temperatureCondition == condition
    return when {
        temperatureTooLow && !temperatureTooLowAlreadySent -> {
            createMachineNotification(
                title = MR.strings.notification_battery_temperature_title.desc(),
                text = text,
                screenConfig = ToolDetailScreenConfig(
                    machineId = info.machine.id,
                    launchAction = ToolDetailScreenConfig.LaunchAction.OpenTutorial(
                        tutorialType = TutorialType.Handling
                    )
                ),
                channel = NotificationFactory.Channel.Vellavik,
                actions = arrayOf(
                    NotificationButtonAction(
                        id = NOTIFICATION_BATTERY_BLINK_ACTION_ID,
                        title = MR.strings.notification_action_flash_battery.desc(),
                        type = NotificationButtonAction.Type.Blink(info.machine.id),
                    )
                )
            )
        }
        else -> null
    }
}
