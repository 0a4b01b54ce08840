/*
 * Builds the single-action error dialog, with a failure icon, for a registration form submitted
 * without a last name.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyLastNameDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // With show false the shared dialog is still composed but gets null resources, so how it
    // renders that case rests entirely on CommonSingleActionDialog.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.registration_last_name_dialog_empty_title,
        subtitleRes = MR.strings.registration_last_name_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
