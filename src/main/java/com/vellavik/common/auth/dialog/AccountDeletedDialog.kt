/*
 * Shows a single-action dialog with a success icon saying the account was deleted, and passes
 * onDismiss straight through to the shared dialog.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun AccountDeletedDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) = CommonSingleActionDialog(
    resources = when {
        // When show is false, the dialog is still called but gets null resources.
        show -> CommonDialogResources(
            titleRes = MR.strings.account_deleted_dialog_title,
            subtitleRes = MR.strings.account_deleted_dialog_subtitle,
            topIconRes = R.drawable.ic_success,
        )

        else -> null
    },
    onDismiss = onDismiss,
)
