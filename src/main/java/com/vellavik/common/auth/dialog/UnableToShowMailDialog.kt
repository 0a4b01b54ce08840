/*
 * Shows a single-action failure dialog for when no mail client was found, reusing the generic
 * unknown-error title with a mail-specific subtitle and the failed icon.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun UnableToShowMailDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val resource = CommonDialogResources(
        titleRes = MR.strings.unknown_error_title,
        subtitleRes = MR.strings.error_mail_client_not_found,
        topIconRes =  com.vellavik.common.R.drawable.ic_failed,
    )

    // Resources are null unless show is true.
    CommonSingleActionDialog(
        resources = if (show) resource else null,
        onDismiss = onDismiss,
    )
}
