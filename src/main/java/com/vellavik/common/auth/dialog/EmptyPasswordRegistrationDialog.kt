package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

/**
 * Registration-screen dialog for an empty password, distinct texts from the login variant; caller
 * clears show on dismiss.
 */
@Composable
fun EmptyPasswordRegistrationDialog(
    show: Boolean,
    onDismiss: () -> Unit
) {
    // Built only when shown; null data hides the shared dialog.
    val data = if (show) CommonDialogResources(
        title = MR.strings.registration_password_dialog_empty_title,
        subtitle = MR.strings.registration_password_dialog_empty_subtitle,
        imageRes = R.drawable.ic_failed
    ) else null

    CommonSingleActionDialog(
        data = data,
        onDismiss = onDismiss
    )
}
