/*
 * Shows a single-action failure dialog telling the user the two entered passwords differ, built
 * from reset-password strings and the failed icon.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun PasswordsNotMatchingDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val resource = CommonDialogResources(
        titleRes = MR.strings.reset_password_dialog_passwords_not_matching_title,
        subtitleRes = MR.strings.reset_password_dialog_passwords_not_matching_subtitle,
        topIconRes =  com.vellavik.common.R.drawable.ic_failed,
    )

    // The show flag is passed on only as the choice between the prepared resources and null;
    // onDismiss is passed through unchanged.
    CommonSingleActionDialog(
        resources = if (show) resource else null,
        onDismiss = onDismiss,
    )
}
