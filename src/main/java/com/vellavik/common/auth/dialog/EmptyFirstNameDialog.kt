/*
 * Builds the single-action error dialog, with a failure icon, for a registration form submitted
 * without a first name.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun EmptyFirstNameDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Null stands for the hidden state here: the call below happens either way, and only the
    // resources argument tells the shared dialog whether show was true.
    val data = if (show) CommonDialogResources(
        titleRes = MR.strings.registration_first_name_dialog_empty_title,
        subtitleRes = MR.strings.registration_first_name_dialog_empty_subtitle,
        topIconRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        resources = data,
        onDismiss = onDismiss
    )
}
