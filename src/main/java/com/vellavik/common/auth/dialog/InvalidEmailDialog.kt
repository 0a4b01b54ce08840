/*
 * Follows the same pattern as the other failure dialogs here: resources for the invalid-email
 * message are built only while show is true, and null is passed otherwise.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun InvalidEmailDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    // Uses the same ic_failed icon as the other error dialogs.
    val content = if (show) CommonDialogResources(
        titleRes = MR.strings.auth_dialog_email_invalid_title,
        subtitleRes = MR.strings.auth_dialog_email_invalid_subtitle,
        topIconRes = R.drawable.ic_failed,
    ) else null

    CommonSingleActionDialog(resources = content, onDismiss = onDismiss)
}
