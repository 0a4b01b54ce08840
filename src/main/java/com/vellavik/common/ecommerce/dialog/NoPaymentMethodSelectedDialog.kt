/*
 * Shows a single-action error dialog when checkout goes on without a chosen payment method, with a
 * failure icon, title and subtitle.
 */
package com.vellavik.common.ecommerce.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.multiplatform.MR

@Composable
fun NoPaymentMethodSelectedDialog(show: Boolean, onDismiss: () -> Unit) {
    // Only the string resources differ from the other ecommerce error dialogs.
    val dialogResources = CommonDialogResources(
        titleRes = MR.strings.ecommerce_no_payment_selected_dialog_title,
        subtitleRes = MR.strings.ecommerce_no_payment_selected_dialog_subtitle,
        topIconRes = R.drawable.ic_failed
    )

    // Passing null when show is false hides the dialog, and onDismiss is handed on as given.
    CommonSingleActionDialog(
        resources = if (show) dialogResources else null,
        onDismiss = onDismiss
    )
}
