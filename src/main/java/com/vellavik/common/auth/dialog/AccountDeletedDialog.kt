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
    dialogResources = when {
        // Passing null resources when show is false is how the dialog is hidden; confirming only
        // calls onDismiss.
        show -> CommonDialogResources(
            title = MR.strings.account_deleted_dialog_title,
            subtitle = MR.strings.account_deleted_dialog_subtitle,
            iconRes = R.drawable.ic_success,
        )

        else -> null
    },
    onConfirm = onDismiss,
)
