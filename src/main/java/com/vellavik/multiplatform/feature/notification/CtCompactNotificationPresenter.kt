/*
 * Contract for a presenter that shows a compact-tool notification for a machine from its current
 * info, and can clear stored info.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.feature.notification.info.CtCompactNotificationInfo
import com.vellavik.multiplatform.service.machine.Machine

internal interface CtCompactNotificationPresenter {

    suspend fun showCurrentInfoNotification(
        machine: Machine,
        currentInfo: CtCompactNotificationInfo
    )

    fun clearStoredInfo()
}
