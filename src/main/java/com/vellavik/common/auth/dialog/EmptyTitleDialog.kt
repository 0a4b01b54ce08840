package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

/**
 * Raised when no title is chosen during registration; remains until the caller sets show false.
 */
@Composable
fun EmptyTitleDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Null data when not shown keeps the shared dialog off screen.
    val data = if (show) CommonDialogResources(
        title = MR.strings.registration_title_dialog_empty_title,
        subtitle = MR.strings.registration_title_dialog_empty_subtitle,
        imageRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        data = data,
        onDismiss = onDismiss
    )
}
