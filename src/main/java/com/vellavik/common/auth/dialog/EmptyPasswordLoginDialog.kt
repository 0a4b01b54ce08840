/*
 * Builds the single-action error dialog, with a failure icon, for a login attempt made with an
 * empty password field.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyPasswordLoginDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Title and subtitle come from the multiplatform string table MR, while the icon comes from
    // this module's own R drawables; null replaces both when show is false.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.login_password_dialog_empty_title,
        subtitleRes = MR.strings.login_password_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
