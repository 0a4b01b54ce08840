/*
 * Holds the visibility of a rationale dialog and a settings dialog, plus one-shot effects that ask
 * the UI to check the notification permission, launch the request or open system settings, and
 * reports the permission state through onNotificationPermissionChanged. A check starts either from
 * onResume or from onRequestNotificationPermission, and the private flag records which one. The
 * three denial handlers always report false, but they only show a dialog or launch a request when
 * the check came from an explicit request.
 */
package com.vellavik.common.compose.effect.notification

import androidx.lifecycle.ViewModel
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.Subject

class NotificationPermissionViewModel : ViewModel() {

    val notificationRationaleDialogVisible = Subject(false)
    val notificationSettingsDialogVisible = Subject(false)
    val showSystemPermissionScreen = Effect<Unit>()
    val checkNotificationPermission = Effect<Unit>()
    val launchNotificationPermissionRequest = Effect<Unit>()
    val onNotificationPermissionChanged = Effect<Boolean>()
    /**
     * Set only by onRequestNotificationPermission and cleared by onResume, so a check triggered by
     * resuming never opens a dialog or a request.
     */
    private var requestPermissionWhenDenied: Boolean = false

    fun onResume() {
        requestPermissionWhenDenied = false
        checkNotificationPermission.value = Unit
    }

    fun onNotificationPermissionGranted() {
        onNotificationPermissionChanged.value = true
    }

    fun onNotificationSettingsDialog() {
        onNotificationPermissionChanged.value = false
        // With the flag false this handler only reports false and the dialog stays hidden.
        if (requestPermissionWhenDenied) {
            notificationSettingsDialogVisible.value = true
        }
    }

    fun onNotificationRationaleDialog() {
        onNotificationPermissionChanged.value = false
        if (requestPermissionWhenDenied) {
            notificationRationaleDialogVisible.value = true
        }
    }

    fun onRequestPermission() {
        onNotificationPermissionChanged.value = false
        if (requestPermissionWhenDenied) {
            launchNotificationPermissionRequest.value = Unit
        }
    }

    /**
     * Closes the rationale dialog and then emits the launch effect directly, whatever the flag
     * holds.
     */
    fun onNotificationRationaleDialogPermitClick() {
        notificationRationaleDialogVisible.value = false
        launchNotificationPermissionRequest.value = Unit
    }

    fun onNotificationRationaleDialogDismiss() {
        notificationRationaleDialogVisible.value = false
    }

    fun onNotificationSettingsDialogDismiss() {
        notificationSettingsDialogVisible.value = false
    }

    fun onNotificationSettingsDialogOpenSettingsClick() {
        notificationSettingsDialogVisible.value = false
        showSystemPermissionScreen.value = Unit
    }

    fun onRequestNotificationPermission() {
        requestPermissionWhenDenied = true
        checkNotificationPermission.value = Unit
    }

    /**
     * A denied result always opens the settings dialog, even when the flag is false.
     */
    fun onRequestPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onNotificationPermissionChanged.value = true
        } else {
            onNotificationPermissionChanged.value = false
            notificationSettingsDialogVisible.value = true
        }
    }
}
