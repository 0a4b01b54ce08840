/*
 * Builds the single-action error dialog, with a failure icon, for a registration attempt made with
 * an empty email field.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyEmailRegisterDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // When show is false this yields null, yet CommonSingleActionDialog is still called on each
    // composition, so what null resources display is left to that dialog.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.registration_email_dialog_empty_title,
        subtitleRes = MR.strings.registration_email_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
