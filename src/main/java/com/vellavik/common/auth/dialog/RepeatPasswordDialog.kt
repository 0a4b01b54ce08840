/*
 * Shows a single-action failure dialog asking the user to repeat the password, using
 * reset-password title and subtitle strings and the failed icon.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

/**
 * Dialog shown when the user is asked to repeat the password.
 */
@Composable
fun RepeatPasswordDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val resource = CommonDialogResources(
        titleRes = MR.strings.reset_password_dialog_repeat_password_title,
        subtitleRes = MR.strings.reset_password_dialog_repeat_password_subtitle,
        topIconRes =  com.vellavik.common.R.drawable.ic_failed,
    )

    // Resources are null whenever show is false, so the flag never reaches the dialog directly;
    // onDismiss is passed straight through.
    CommonSingleActionDialog(
        resources = if (show) resource else null,
        onDismiss = onDismiss,
    )
}
