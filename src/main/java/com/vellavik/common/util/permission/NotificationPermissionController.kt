package com.vellavik.common.util.permission

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.vellavik.multiplatform.service.notification.NotificationFactory

/**
 * Picks exactly one of the callbacks; the caller shows the dialog or launches the request, this
 * function only decides which.
 */
fun Activity.checkNotificationPermission(
    onPermissionGranted: () -> Unit = {},
    onNotificationSettingsDialog: () -> Unit,
    onNotificationRationaleDialog: () -> Unit,
    onRequestPermission: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Only on a TIRAMISU or newer device, the user can explicitly reject our notification permission
        val appHasNotificationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        if (appHasNotificationPermission) {
            onPermissionGranted.invoke()
        } else {
            // Has permission been denied before?
            val shouldShowRequestPermissionRationale = ActivityCompat
                .shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
            // True only after an earlier denial; on a first request it is false, so the system
            // prompt is shown via onRequestPermission.
            if (shouldShowRequestPermissionRationale) {
                // Show dialog explaining why we need the permission and that user must go to the
                // Settings screen to enable it manually (cause the user did not want us to have it)
                onNotificationRationaleDialog.invoke()
            } else {
                onRequestPermission.invoke()
            }
        }
    } else {
        // Before TIRAMISU, devices can still explicitly reject notifications on an app-level
        // basis, but on a channel-level basis this time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Check if all of our channels have been turned off
            if (!isNotificationChannelEnabled(NotificationFactory.Channel.Marketing.id) &&
                !isNotificationChannelEnabled(NotificationFactory.Channel.Vellavik.id) &&
                !isNotificationChannelEnabled(NotificationFactory.Channel.FirmwareUpdate.id)
            ) {
                // Channels blocked: let the user turn the channels back on in the app settings.
                onNotificationSettingsDialog.invoke()
            } else {
                onPermissionGranted.invoke()
            }
        } else {
            onPermissionGranted.invoke()
        }
    }
}

/**
 * Calls getNotificationChannel, which exists only from O on; callers must check the SDK level
 * first.
 */
@TargetApi(Build.VERSION_CODES.O)
fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    // App-wide disabling overrides any channel state, so every channel reports disabled.
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
        return false
    }
    val channel =
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(
            channelId
        )
    // A channel not yet created counts as enabled, since the user cannot have blocked it.
    return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
}
