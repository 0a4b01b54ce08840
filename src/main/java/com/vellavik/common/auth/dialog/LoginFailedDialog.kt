/*
 * Hands CommonSingleActionDialog the login-failure title, subtitle and ic_failed icon while show
 * is true and null otherwise, with onDismiss forwarded unchanged.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun LoginFailedDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val content = if (show) CommonDialogResources(
        titleRes = MR.strings.login_password_dialog_failed_title,
        subtitleRes = MR.strings.login_password_dialog_failed_subtitle,
        topIconRes = R.drawable.ic_failed,
    ) else null

    // Whether null content hides the dialog is decided inside CommonSingleActionDialog, not here.
    CommonSingleActionDialog(resources = content, onDismiss = onDismiss)
}
