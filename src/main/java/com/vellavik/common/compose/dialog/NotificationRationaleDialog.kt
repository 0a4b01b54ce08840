/*
 * Shows a single-action dialog asking the user to allow notifications, with the allow button wired
 * to onPermitClick. When show is false, it passes null resources, which CommonSingleActionDialog
 * treats as hidden.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.runtime.Composable
import com.vellavik.multiplatform.MR

@Composable
fun NotificationRationaleDialog(
    show: Boolean,
    onPermitClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val resources = CommonDialogResources(
        titleRes = MR.strings.notification_dialog_allow_notifications_title,
        subtitleRes = MR.strings.notification_dialog_allow_notifications_subtitle,
        actionRes = MR.strings.action_allow
    )
    CommonSingleActionDialog(
        resources = if (show) resources else null,
        onActionClick = onPermitClick,
        onDismiss = onDismiss
    )
}
