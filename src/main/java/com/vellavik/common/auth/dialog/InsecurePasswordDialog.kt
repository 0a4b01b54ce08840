/*
 * Gives CommonSingleActionDialog the insecure-password title, subtitle and ic_failed icon when
 * show is true, or null when it is false, plus onDismiss.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun InsecurePasswordDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val content = if (show) CommonDialogResources(
        titleRes = MR.strings.auth_dialog_password_insecure_title,
        subtitleRes = MR.strings.auth_dialog_password_insecure_subtitle,
        topIconRes = R.drawable.ic_failed,
    ) else null

    // No actionRes is set here, so the shared dialog's default for it applies.
    CommonSingleActionDialog(resources = content, onDismiss = onDismiss)
}
