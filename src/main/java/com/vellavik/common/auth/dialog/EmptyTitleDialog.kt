/*
 * Builds the single-action error dialog, with a failure icon, for a registration form submitted
 * without a title.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyTitleDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // The dialog call below runs whether or not show is true; only the resources switch between
    // this object and null, and onDismiss passes through unchanged.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.registration_title_dialog_empty_title,
        subtitleRes = MR.strings.registration_title_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
