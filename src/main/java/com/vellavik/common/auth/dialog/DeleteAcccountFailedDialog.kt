/*
 * Shows a single-action dialog with a failure icon saying account deletion failed, and passes
 * onDismiss straight through to the shared dialog.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun DeleteAccountFailedDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) = CommonSingleActionDialog(
    resources = when {
        // Passes null resources instead of skipping the call when show is false, as the success
        // dialog does.
        show -> CommonDialogResources(
            titleRes = MR.strings.delete_account_failed_dialog_title,
            subtitleRes = MR.strings.delete_account_failed_dialog_subtitle,
            topIconRes = R.drawable.ic_failed,
        )

        else -> null
    },
    onDismiss = onDismiss,
)
