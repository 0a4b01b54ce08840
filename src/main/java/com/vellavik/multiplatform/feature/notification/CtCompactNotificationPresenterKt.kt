/*
 * Builds a compact-tool notification for one condition, using the title, text and tutorial the
 * caller supplies. It does so only when the current info has that condition and the stored info
 * does not; otherwise it returns null. The notification opens the machine's tool detail screen at
 * the given tutorial, uses the Vellavik channel and has no buttons.
 */
@file:JvmName("CtCompactNotificationPresenterKt")

package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.feature.notification.info.CtCompactNotificationInfo
import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.vellavik.multiplatform.service.notification.Notification
import com.vellavik.multiplatform.service.notification.NotificationFactory
import dev.icerock.moko.resources.desc.StringDesc

internal fun NotificationFactory.createCtCompactNotification(
    condition: CtCompactNotificationInfo.CtCompactCondition,
    title: StringDesc,
    text: StringDesc,
    tutorialType: TutorialType,
    info: NotificationPresentationInfo<CtCompactNotificationInfo>,
): Notification? {
    val conditionMet = info.current.condition == condition
    // A null stored info counts as not sent, so the first call whose current info matches reaches
    // the build step.
    val conditionMetAlreadySent = info.stored?.condition == condition

    return when {
        conditionMet && !conditionMetAlreadySent -> {
            return createMachineNotification(
                title = title,
                text = text,
                screenConfig = ToolDetailScreenConfig(
                    machineId = info.machine.id,
                    launchAction = ToolDetailScreenConfig.LaunchAction.OpenTutorial(tutorialType)
                ),
                channel = NotificationFactory.Channel.Vellavik,
                actions = emptyArray()
            )
        }
        else -> null
    }
}
