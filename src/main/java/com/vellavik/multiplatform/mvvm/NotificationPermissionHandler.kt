package com.vellavik.multiplatform.mvvm

/**
 * Lets the view model ask the view for notification permission and receive the outcome.
 */
interface NotificationPermissionHandler {
    /**
     * This effect aims to communicate to [View] that [SharedViewModel] wants to request for
     * notification permission
     */
    val requestNotificationPermission: Effect<Unit>

    /**
     * Called with the result of the notification permission request.
     */
    fun onNotificationPermissionChanged(isGranted: Boolean)
}
