/*
 * Shows a single-action error dialog for badly formatted input, with a failure icon, title and
 * subtitle.
 */
package com.vellavik.common.ecommerce.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun InvalidFormatDialog(show: Boolean, onDismiss: () -> Unit) {
    // These resources are built on every composition, whatever the value of show.
    val dialogResources = CommonDialogResources(
        titleRes = MR.strings.ecommerce_invalid_format_dialog_title,
        subtitleRes = MR.strings.ecommerce_invalid_format_dialog_subtitle,
        topIconRes = R.drawable.ic_failed
    )

    // When show is false, null is passed instead of the resources; onDismiss is forwarded
    // unchanged, so the caller keeps the show flag.
    CommonSingleActionDialog(
        resources = if (show) dialogResources else null,
        onDismiss = onDismiss
    )
}
