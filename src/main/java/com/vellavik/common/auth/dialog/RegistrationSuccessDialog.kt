/*
 * Builds the dialog shown after registration inside a window whose visibility follows show,
 * combining a confirm icon, a localized title and subtitle, and two buttons in a CommonDialog. The
 * primary button calls onGoToMailClick. The secondary button and dismissing the window both call
 * onLaterClick.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.dialog.DialogTopItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Dialog to be shown after a successful registration attempt, to inform that a confirmation email
 * was sent and the user has to click a link in the email address to continue
 */
@Composable
fun RegistrationSuccessDialog(
    show: Boolean,
    onGoToMailClick: () -> Unit,
    onLaterClick: () -> Unit,
) {
    // Dismissal is wired to onLaterClick, so closing the window has the same effect as pressing
    // the later button.
    CommonDialogWindow(
        show = show,
        onDismiss = onLaterClick,
    ) {
        val image = DialogTopItem.Icon(
            drawableRes = com.vellavik.common.R.drawable.ic_dialog_confirm_registration,
        )

        // The title, subtitle and button labels are all resolved through localizedStringResource
        // inside the window's content lambda.
        val title = localizedStringResource(
            MR.strings.registration_overview_dialog_success_confirm_title,
        )

        val subtitle = localizedStringResource(
            MR.strings.registration_overview_dialog_success_confirm_subtitle,
        )

        val positiveAction = DialogButton(
            text = localizedStringResource(MR.strings.action_go_to_mail),
            onClick = onGoToMailClick,
        )

        val negativeAction = DialogButton(
            text = localizedStringResource(MR.strings.action_later),
            onClick = onLaterClick,
        )

        // The confirm icon fills the top slot, go-to-mail is the primary button and later is the
        // secondary one.
        CommonDialog(
            title = title,
            subtitle = subtitle,
            topItem = image,
            primaryButton = positiveAction,
            secondaryButton = negativeAction,
        )
    }
}
