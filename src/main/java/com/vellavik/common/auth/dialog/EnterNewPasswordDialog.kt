/*
 * Passes fixed title, subtitle and ic_failed icon resources to CommonSingleActionDialog when show
 * is true, and null otherwise, together with the dismiss callback.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EnterNewPasswordDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    // show itself is not passed on; the shared dialog receives only this nullable content.
    val content = if (show) CommonDialogResources(
        titleRes = MR.strings.reset_password_dialog_new_password_title,
        subtitleRes = MR.strings.reset_password_dialog_new_password_subtitle,
        topIconRes = R.drawable.ic_failed,
    ) else null

    CommonSingleActionDialog(resources = content, onDismiss = onDismiss)
}
