/*
 * Builds the single-action error dialog, with a failure icon, for a registration attempt made with
 * an empty password field.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyPasswordRegistrationDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Shares the failure icon and layout with the login variant but points at
    // registration-specific strings; show false passes null resources to the same dialog call.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.registration_password_dialog_empty_title,
        subtitleRes = MR.strings.registration_password_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
