/*
 * Shows the same notification title and subtitle as the rationale dialog, but its action button
 * opens settings through onOpenSettingsClick. When show is false, it maps to null resources, which
 * hides the dialog while the resources are still built on each composition.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.runtime.Composable
import com.vellavik.multiplatform.MR

@Composable
fun NotificationSettingsDialog(
    show: Boolean,
    onOpenSettingsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val resources = CommonDialogResources(
        titleRes = MR.strings.notification_dialog_allow_notifications_title,
        subtitleRes = MR.strings.notification_dialog_allow_notifications_subtitle,
        actionRes = MR.strings.action_open_settings
    )
    CommonSingleActionDialog(
        resources = if (show) resources else null,
        onActionClick = onOpenSettingsClick,
        onDismiss = onDismiss
    )
}
