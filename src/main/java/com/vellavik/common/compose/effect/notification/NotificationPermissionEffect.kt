/*
 * Connects a NotificationPermissionViewModel to the composition for the notification permission
 * flow. The view model exposes state flags that start side effects here: checking the current
 * permission, launching the system request, showing the rationale or settings dialog, and opening
 * the settings screen. Results from the system and from dialog clicks go back into view model
 * callbacks. The outside handler starts the flow through its request flag and gets the view
 * model's permission-change value back.
 */
package com.vellavik.common.compose.effect.notification

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.dialog.NotificationRationaleDialog
import com.vellavik.common.compose.dialog.NotificationSettingsDialog
import com.vellavik.common.compose.effect.OnLifecycleEffect
import com.vellavik.common.compose.effect.OpenSettingsEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.permission.checkNotificationPermission
import com.vellavik.multiplatform.mvvm.NotificationPermissionHandler

@Composable
fun NotificationPermissionEffect(
    handler: NotificationPermissionHandler,
    checkOnResume: Boolean = true,
    model: NotificationPermissionViewModel = hiltViewModel(),
) {
    // When checkOnResume is false, model.onResume is never registered with the lifecycle.
    if (checkOnResume) {
        OnLifecycleEffect(
            onResume = model::onResume,
        )
    }

    // The launcher is registered on every composition, not only when needed, so it exists before
    // any effect calls launch on it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        model.onRequestPermissionResult(isGranted)
    }

    StateTriggeredEffect(model.launchNotificationPermissionRequest.asState()) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // launches and onRequestPermissionResult is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    OpenSettingsEffect(model.showSystemPermissionScreen.asState())

    NotificationRationaleDialog(
        show = model.notificationRationaleDialogVisible.asState().value,
        onPermitClick = model::onNotificationRationaleDialogPermitClick,
        onDismiss = model::onNotificationRationaleDialogDismiss
    )

    NotificationSettingsDialog(
        show = model.notificationSettingsDialogVisible.asState().value,
        onOpenSettingsClick = model::onNotificationSettingsDialogOpenSettingsClick,
        onDismiss = model::onNotificationSettingsDialogDismiss
    )

    // The cast throws ClassCastException if the local context is not an AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    StateTriggeredEffect(model.checkNotificationPermission.asState()) {
        activity.checkNotificationPermission(
            onPermissionGranted = model::onNotificationPermissionGranted,
            onNotificationSettingsDialog = model::onNotificationSettingsDialog,
            onNotificationRationaleDialog = model::onNotificationRationaleDialog,
            onRequestPermission = model::onRequestPermission
        )
    }

    StateTriggeredEffect(handler.requestNotificationPermission.asState()) {
        model.onRequestNotificationPermission()
    }

    // The state's value is passed as it is to the handler.
    StateTriggeredEffect(model.onNotificationPermissionChanged.asState()) {
        handler.onNotificationPermissionChanged(it)
    }
}
