/*
 * Shows a single-action error dialog saying that an address is missing, with a failure icon, title
 * and subtitle.
 */
package com.vellavik.common.ecommerce.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun MissingAddressDialog(show: Boolean, onDismiss: () -> Unit) {
    // The resources are created even while the dialog is hidden.
    val dialogResources = CommonDialogResources(
        titleRes = MR.strings.ecommerce_missing_address_dialog_title,
        subtitleRes = MR.strings.ecommerce_missing_address_dialog_subtitle,
        topIconRes = R.drawable.ic_failed
    )

    // Whether the dialog appears depends only on show, which switches resources between the built
    // set and null.
    CommonSingleActionDialog(
        resources = if (show) dialogResources else null,
        onDismiss = onDismiss
    )
}
