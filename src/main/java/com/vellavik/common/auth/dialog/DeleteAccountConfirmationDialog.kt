/*
 * Asks the user to confirm account deletion, using the shared dialog window and the shared
 * two-button dialog. The public function passes show and onDismiss to CommonDialogWindow and
 * supplies the private content composable. The content's Delete button calls onDeleteClick. Its No
 * button is given onDismiss, so declining and dismissing reach the same callback.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun DeleteAccountConfirmationDialog(
    show: Boolean,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    CommonDialogWindow(
        show = show,
        onDismiss = onDismiss,
        content = {
            DeleteAccountConfirmationDialogContent(
                onDeleteClick = onDeleteClick,
                onNoClick = onDismiss,
            )
        },
    )
}

@Composable
private fun DeleteAccountConfirmationDialogContent(onDeleteClick: () -> Unit, onNoClick: () -> Unit) {
    // Delete is the primary button and No the secondary one. The title, subtitle and both labels
    // are looked up from the shared MR strings through localizedStringResource.
    CommonDialog(
        title = localizedStringResource(MR.strings.delete_account_confirmation_dialog_title),
        subtitle = localizedStringResource(MR.strings.delete_account_confirmation_dialog_subtitle),
        primaryButton =
        DialogButton(
            text = localizedStringResource(MR.strings.action_delete),
            onClick = onDeleteClick,
        ),
        secondaryButton =
        DialogButton(
            text = localizedStringResource(MR.strings.action_no),
            onClick = onNoClick,
        ),
    )
}

@Composable
private fun DeleteAccountConfirmationDialogPreview() {
    DeleteAccountConfirmationDialogContent(
        onDeleteClick = {},
        onNoClick = {},
    )
}
