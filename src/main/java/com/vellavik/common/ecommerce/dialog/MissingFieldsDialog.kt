/*
 * Shows a single-action error dialog for required fields that are left empty, using the shared
 * failure icon.
 */
package com.vellavik.common.ecommerce.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun MissingFieldsDialog(show: Boolean, onDismiss: () -> Unit) {
    // The title and subtitle come from the multiplatform MR strings, and the icon comes from the
    // Android drawables.
    val dialogResources = CommonDialogResources(
        titleRes = MR.strings.ecommerce_missing_fields_dialog_title,
        subtitleRes = MR.strings.ecommerce_missing_fields_dialog_subtitle,
        topIconRes = R.drawable.ic_failed
    )

    // Null resources stand for a hidden dialog. The caller must clear show in onDismiss, or the
    // dialog keeps being requested.
    CommonSingleActionDialog(
        resources = if (show) dialogResources else null,
        onDismiss = onDismiss
    )
}
