/*
 * Shows a single-action failure dialog during registration when the terms were not agreed to,
 * pairing a general terms title with a registration-specific subtitle.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun TermsNotAgreedRegistrationDialog(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    val resource = CommonDialogResources(
        titleRes = MR.strings.auth_dialog_terms_not_agreed_title,
        subtitleRes = MR.strings.auth_dialog_terms_not_agreed_registration_subtitle,
        topIconRes =  com.vellavik.common.R.drawable.ic_failed,
    )

    // Here, too, show only decides whether these resources or null are passed on.
    CommonSingleActionDialog(
        resources = if (show) resource else null,
        onDismiss = onDismiss,
    )
}
