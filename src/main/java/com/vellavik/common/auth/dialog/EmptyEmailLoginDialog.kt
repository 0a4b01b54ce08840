/*
 * Shows a single-action error dialog with the shared failure icon and the login strings for an
 * empty email.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R as CommonR
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyEmailLoginDialog(show: Boolean, onDismiss: () -> Unit) {
    val resources =
        CommonDialogResources(
            titleRes = MR.strings.login_email_dialog_empty_title,
            subtitleRes = MR.strings.login_email_dialog_empty_subtitle,
            topIconRes = CommonR.drawable.ic_failed,
        )
    // Visibility is carried only by this argument: the resources when show is true, null when it
    // is false; onDismiss is forwarded unchanged.
    CommonSingleActionDialog(
        resources = if (show) resources else null,
        onDismiss = onDismiss,
    )
}
