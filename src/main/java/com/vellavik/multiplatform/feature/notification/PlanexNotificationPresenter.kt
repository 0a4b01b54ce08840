/*
 * Declares the Planex notification presenter contract and a NotificationFactory helper that builds
 * a Planex machine notification linked to a tutorial. The helper compares the current and stored
 * Planex info, so a notification is produced only when the machine newly enters the given
 * condition.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.feature.notification.info.NotificationPresentationInfo
import com.vellavik.multiplatform.feature.notification.info.PlanexNotificationInfo
import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.tutorial.TutorialType
import com.vellavik.multiplatform.service.notification.NotificationFactory

import dev.icerock.moko.resources.desc.StringDesc

private const val NOTIFICATION_FORGOT_PLANEX_ID = 5005

interface PlanexNotificationPresenter {

    suspend fun showForgotGeofenceNotification(): Boolean

    suspend fun showCurrentInfoNotification(machine: Machine, currentInfo: PlanexNotificationInfo)

    fun clearStoredInfo()
}

internal fun NotificationFactory.createPlanexNotification(
    condition: PlanexNotificationInfo.PlanexCondition,
    title: StringDesc,
    text: StringDesc,
    tutorialType: TutorialType,
    info: NotificationPresentationInfo<PlanexNotificationInfo>
) = with(info) {
    // True only on entry into the condition: a stored value that is null or holds another
    // condition, with a current value equal to it, gives true; stored and current both equal to it
    // gives false.
    val showForConditionChange = current.condition == condition && stored?.condition != condition
    if (showForConditionChange)
        createMachineNotification(
            title = title,
            text = text,
            screenConfig = ToolDetailScreenConfig(
                machineId = machine.id,
                launchAction = ToolDetailScreenConfig.LaunchAction.OpenTutorial(tutorialType)
            ),
            channel = NotificationFactory.Channel.Vellavik,
        )
    else null
}
