/*
 * Builds the single-action error dialog, with a failure icon, for a forgotten-password request
 * sent with an empty email field.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyEmailResetDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // The resources object is built anew on each composition while show is true; with show false
    // the shared dialog still runs but receives null instead.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.forgotten_password_dialog_email_empty_title,
        subtitleRes = MR.strings.forgotten_password_dialog_email_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
