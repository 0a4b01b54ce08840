/*
 * Contract for a presenter that shows battery notifications for a machine from its current info,
 * and can clear the info it has stored.
 */
package com.vellavik.multiplatform.feature.notification

import com.vellavik.multiplatform.feature.notification.info.BatteryNotificationInfo
import com.vellavik.multiplatform.service.machine.Machine

internal interface BatteryNotificationPresenter {

    suspend fun showEmptyGeofenceNotification(): Boolean

    suspend fun showForgotGeofenceNotification(): Boolean

    suspend fun showCurrentInfoNotification(
        machine: Machine,
        currentInfo: BatteryNotificationInfo,
    )

    fun clearStoredInfo()
}
