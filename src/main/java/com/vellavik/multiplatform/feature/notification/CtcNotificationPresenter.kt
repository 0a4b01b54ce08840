/*
 * Contract for a presenter that shows a CTC notification for a machine from its current info, and
 * can clear stored info.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.feature.notification.info.CtcNotificationInfo
import com.vellavik.multiplatform.service.machine.Machine

internal interface CtcNotificationPresenter {

    suspend fun showCurrentInfoNotification(
        machine: Machine,
        currentInfo: CtcNotificationInfo,
    )

    fun clearStoredInfo()
}
