package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

/**
 * Raised when the registration last name is empty; the caller must reset show in onDismiss to hide
 * it.
 */
@Composable
fun EmptyLastNameDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Null data when hidden, so CommonSingleActionDialog draws nothing for show false.
    val data = if (show) CommonDialogResources(
        title = MR.strings.registration_last_name_dialog_empty_title,
        subtitle = MR.strings.registration_last_name_dialog_empty_subtitle,
        imageRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        data = data,
        onDismiss = onDismiss
    )
}
