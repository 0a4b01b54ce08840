/*
 * Builds success resources with ic_success_outline and an actionRes of auth_login_button while
 * show is true, or null otherwise, and passes them to CommonSingleActionDialog with onDismiss.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun PasswordSavedDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    // This is the only dialog in the package that sets actionRes; the failure dialogs leave it at
    // its default.
    val content = if (show) CommonDialogResources(
        titleRes = MR.strings.reset_password_dialog_password_saved_title,
        subtitleRes = MR.strings.reset_password_dialog_password_saved_subtitle,
        actionRes = MR.strings.auth_login_button,
        topIconRes = R.drawable.ic_success_outline,
    ) else null

    CommonSingleActionDialog(resources = content, onDismiss = onDismiss)
}
